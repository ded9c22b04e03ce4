package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import timber.log.Timber

internal suspend fun GoogleInboxAdLoader.reloadAd(uuid: String) {
    // The uuid may belong to the inbox table or the endless inbox table. The inbox table is
    // checked first.
    var adData: AdData? = inboxAdDao.getInboxAdByUuid(uuid)
    if (adData == null) {
        adData = endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
    }
    if (adData == null) {
        Timber.d("GoogleInboxAdViewHolder: No ad data found in DB for uuid: $uuid")
        return
    }

    // Wraps one uuid-to-data pair as the entry loadAd takes. The ad starts null and gets a freshly
    // computed expiry.
    val toBeLoaded = java.util.Collections.singletonMap(
        uuid, loadedPibaProvider.GoogleAdData(
            null, getGoogleAdExpiryTime(),
            adData.contentUrl, adData.targeting, adData.ppid,
            adData.folderType, adData.position
        )
    ).entries.first()

    Timber.d("GoogleInboxAdViewHolder: Reloading Google ad for uuid: $uuid")
    this.loadAd(toBeLoaded, adData.accountUuid, null) {
        Timber.d("GoogleInboxAdViewHolder: Google ad reloaded for uuid: $uuid")
        pibaFallbackHandler.emitAdLoadFinished();
    }
}
