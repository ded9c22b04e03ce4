/*
 * Holds a user's first and last name as a serializable value, both required.
 */
package com.meltarix.portal.android.mail.userinfo.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val firstName: String,
    val lastName: String
)
