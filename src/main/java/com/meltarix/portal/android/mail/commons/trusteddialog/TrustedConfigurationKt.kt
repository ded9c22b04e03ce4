/*
 * Maps a trusted mail's seal and brand avatar URIs to display flags and URLs.
 */
@file:JvmName("TrustedConfigurationKt")

package com.meltarix.portal.android.mail.commons.trusteddialog

import com.meltarix.portal.android.mail.commons.core.TrustedMail

fun createTrustedConfiguration(mail: TrustedMail): TrustedConfiguration {
    val showSeal = !mail.sealUri.isNullOrEmpty()
    // An empty seal URI is stored as null, while the avatar URI below passes through even when
    // empty.
    val trustedSealUri = if (showSeal) mail.sealUri else null
    return TrustedConfiguration(
        showTrustedAvatar = !mail.brandAvatarUri.isNullOrEmpty(),
        shouldShowTrustedSeal = showSeal,
        trustedSealUrl = trustedSealUri,
        trustedAvatarUrl = mail.brandAvatarUri,
    )
}
