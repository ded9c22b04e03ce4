/*
 * Handles a loaded native ad for an endless inbox ad by publishing that ad's uuid, not the ad
 * itself.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import timber.log.Timber

class EndlessPibaAdLoadedCallback(
    private val images: InboxAdWithImages,
    private val loader: GoogleInboxAdLoader,
) : (NativeAd) -> Unit {

    override fun invoke(nativeAd: NativeAd) {
        val adData = images.adData
        val uuid = adData.uuid

        Timber.d("EndlessIba: Google ad loaded for uuid: $uuid")
        // tryEmit does not suspend, so any wait happens on the collector side of the
        // endless-loaded flow.
        loader.pibaFallbackHandler._endlessPibaLoaded.tryEmit(uuid)
    }
}
