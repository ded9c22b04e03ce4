/*
 * Display settings for a trusted sender's avatar and seal, whose defaults show neither.
 */
package com.meltarix.portal.android.mail.commons.trusteddialog

data class TrustedConfiguration(
    val showTrustedAvatar: Boolean = false,
    val shouldShowTrustedSeal: Boolean = false,
    val trustedSealUrl: String? = null,
    val trustedAvatarUrl: String? = null,
)
