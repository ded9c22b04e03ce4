/*
 * Records whether a profile image was shown, as extra tracking info.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class ProfileImageDisplayed(val hasProfileImage: Boolean) : AdditionalTracking2Info
