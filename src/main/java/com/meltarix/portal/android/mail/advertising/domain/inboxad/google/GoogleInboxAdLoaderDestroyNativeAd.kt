/*
 * Destroys the native ad if one is given; a null ad is ignored.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

internal fun destroyNativeAd(nativeAd: NativeAd?) {
    nativeAd?.destroy()
}
