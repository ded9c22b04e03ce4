/*
 * Once a native ad has loaded for a uuid, saves its aspect ratio on whichever stored ad row holds
 * that uuid. If that row has targeting, it also copies the targeting into the in-memory Google ad
 * entry for the uuid. The database reads and writes run in the caller's context, and only the
 * shared-map update switches to mainDispatcher.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import ads_mobile_sdk.bu1
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import kotlinx.coroutines.withContext

internal suspend fun GoogleInboxAdLoader.onUnifiedAdLoaded(uuid: String, nativeAd: bu1) {
    val nativeAdParamters = nativeAd.p

    // Look the ad up among the inbox ads first, then among the endless inbox ads
    var inboxAdData: AdData? = inboxAdDao.getInboxAdByUuid(uuid)
    if (inboxAdData == null) {
        inboxAdData = endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
    }

    // The concrete row type picks the DAO to update. A uuid found in neither table skips both
    // branches and the targeting step.
    if (inboxAdData is InboxAdData) {
        val aspectRatio = nativeAdParamters.aspectRatio
        inboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
    } else if (inboxAdData is EndlessInboxAdDataEntity) {
        val aspectRatio = nativeAdParamters.aspectRatio
        endlessInboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
    }

    inboxAdData?.targeting?.let { targeting ->
        withContext(mainDispatcher) {
            val existingData = loadedPibaProvider.getGoogleAd(uuid)
            // Only an existing entry is refreshed: it is rebuilt with the new targeting. Nothing
            // is added when getGoogleAd returns null.
            if (existingData != null) {
                val gad =
                    loadedPibaProvider.GoogleAdData(
                        unifiedNativeAd = existingData.unifiedNativeAd,
                        expiresAt = existingData.expiresAt,
                        adUnitId = existingData.adUnitId,
                        targeting = targeting,
                        ppid = existingData.ppid,
                        folder = existingData.folder,
                        position = existingData.position,
                    )
                loadedPibaProvider.sharedGoogleAds[uuid] = gad
            }
        }
    }
}
