package com.meltarix.portal.android.mail.commons.core

/**
 * A mail that can carry a trusted-sender seal, logo and brand avatar, and the smart-inbox
 * categories it was sorted into.
 */
interface TrustedMail {
    val sealUri: String?
    val trustedLogoId: String?
    val trustedCheckId: String?
    val brandAvatarUri: String?

    val isShopping: Boolean get() = false
    val isNewsletter: Boolean get() = false
    val isDating: Boolean get() = false
    val isSocialMedia: Boolean get() = false
}
