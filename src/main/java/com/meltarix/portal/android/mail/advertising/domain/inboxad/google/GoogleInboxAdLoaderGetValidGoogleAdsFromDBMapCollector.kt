/*
 * Builds each Google ad data value from one stored row: its content url, targeting, ppid, folder
 * type and position are copied, and the expiry time comes from the loader for every row.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider

import kotlinx.coroutines.flow.FlowCollector

// Maps the stored inbox ads to Google ad data keyed by uuid and passes the map downstream
class GoogleInboxAdLoaderGetValidGoogleAdsFromDBMapCollector(
    private val collector: FlowCollector<Map<String, LoadedPibaProvider.GoogleAdData>>,
    private val loader: GoogleInboxAdLoader
) : FlowCollector<List<InboxAdData>> {

    override suspend fun emit(value: List<InboxAdData>) {
        // When a uuid repeats, associate keeps the last row, so two rows with uuid "a" give one
        // entry built from the second row; an empty list gives an empty map.
        val map = value.associate { inboxAdData ->
            inboxAdData.uuid to loader.loadedPibaProvider.GoogleAdData(
                null,
                loader.getGoogleAdExpiryTime(),
                inboxAdData.contentUrl,
                inboxAdData.targeting,
                inboxAdData.ppid,
                inboxAdData.folderType,
                inboxAdData.position
            )
        }
        // Emits one map for each incoming list, after every row in it has been converted.
        collector.emit(map)
    }
}
