/*
 * Holds whether a badge should animate and whether it shows its rear.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

data class ContactBadgeAnimationDetails(
    val shouldAnimate: Boolean,
    val isShowingRear: Boolean
)
