/*
 * Reacts to a failed native ad load for one uuid by logging the error code, dropping the uuid from
 * the loader's loading and click-callback tracking, and marking it failed for its job key.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlinx.coroutines.launch
import timber.log.Timber

class NativeAdLoaderCallback(
    private val uuid: String,
    private val callback: GoogleInboxAdLoader,
    private val adUnitId: String,
    private val ppid: String,
    private val folder: String,
    private val position: Int,
    private val loader: GoogleInboxAdLoader,
    private val jobKey: String,
) {
    fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorCode = loadAdError.code
        Timber.w("Ad with uuid $uuid failed to load $errorCode")

        loader.loadedPibaProvider.loadingGoogleAds.remove(uuid)
        loader.failureTracker.markFailed(uuid, jobKey)
        loader.adClickCallbacks.remove(uuid)

        // Only transient failures (no fill, network) are handled further
        if (loadAdError.code in listOf(
                LoadAdError.ErrorCode.NO_FILL,
                LoadAdError.ErrorCode.NETWORK_ERROR
            )
        ) {
            // The failure handling is launched on the loader's scope rather than called directly,
            // so this callback returns at once, and the cleanup above has already run when
            // handleAdLoadFailure starts.
            loader.scope.launch {
                loader.handleAdLoadFailure(uuid)
            }
        }
    }
}
