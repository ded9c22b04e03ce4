/*
 * Records a shown flag together with an optional user-action string.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class DisplayInfo(
    val isShown: Boolean,
    val userAction: String?
)
