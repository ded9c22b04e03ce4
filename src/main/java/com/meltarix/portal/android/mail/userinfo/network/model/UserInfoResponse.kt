/*
 * Holds a user's given and family names from a user info response; either may be absent.
 */
package com.meltarix.portal.android.mail.userinfo.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserInfoResponse(
    @JsonProperty("given_name") val firstName: String?,
    @JsonProperty("family_name") val lastName: String?
)
