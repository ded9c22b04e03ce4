/*
 * Maps account ids from a publisher-backed flow to login names in upstream order, emitting null
 * when the view model's account manager returns no account; lookups run only during collect.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.PublisherAsFlow

class SpecialInlinedMap4(private val upstream: PublisherAsFlow<AccountId>, private val model: PhotoBackupActivationViewModel) :
    Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SpecialInlinedMap4Collector(collector, model))
    }
}
