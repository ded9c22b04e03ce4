/*
 * Wraps a flow of stored inbox ads so that each list it emits reaches the downstream collector as
 * a map of Google ad data keyed by uuid, with the loader passed to the mapping collector.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoogleInboxAdLoaderGetValidGoogleAdsFromDBMap(
    private val flow: Flow<List<InboxAdData>>,
    private val loader: GoogleInboxAdLoader
) : Flow<Map<String, LoadedPibaProvider.GoogleAdData>> {

    override suspend fun collect(collector: FlowCollector<Map<String, LoadedPibaProvider.GoogleAdData>>) {
        // Each call to collect starts collecting the source flow again.
        flow.collect(GoogleInboxAdLoaderGetValidGoogleAdsFromDBMapCollector(collector, loader))
    }
}
