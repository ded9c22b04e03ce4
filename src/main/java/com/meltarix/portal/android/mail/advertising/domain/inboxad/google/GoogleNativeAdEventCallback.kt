package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import timber.log.Timber

/**
 * Forwards ad clicks to the click callback registered for [uuid] in the loader's
 * `adClickCallbacks`; logs a warning if no callback is registered.
 */
class GoogleNativeAdEventCallback(
    private val loader: GoogleInboxAdLoader,
    private val uuid: String,
) : NativeAdEventCallback {
    override fun onAdClicked() {
        // The callback is looked up at click time, so one registered after this object was created
        // still fires.
        val callback = loader.adClickCallbacks[uuid]
        if (callback != null) {
            callback()
        } else {
            Timber.w("GoogleAdClick: onAdClicked fired for uuid=$uuid but no clickCallBack registered")
        }
    }
}
