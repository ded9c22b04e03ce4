/*
 * Callable run on io by updateDescription: it sends the description through the selected account's
 * client, then posts a timeline-altered event.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.Callable

class UpdateDescriptionTask(
        private val model: MediaDetailViewModel,
        private val resource: Resource,
        private val description: String?
) : Callable<Unit> {
    override fun call() {
        // Throws if no account is selected, which fails the Single.
        val restFsClient = model.resourceRepository.onlineStorageAccountManager.selectedAccount!!.restFsClient
        restFsClient.performUpdateDescription(resource.resourceId, description)
        model.timelineAlteredEventBus.post()
    }
}
