/*
 * Drains one account's stored tracking events in rounds: each round reads up to the adapter's
 * batch size, converts them, posts the batch and deletes the events once the backend accepts it.
 * Rounds repeat while full batches succeed, and the result is false when the last round's send
 * failed.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.network.Network
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import timber.log.Timber

internal class Sender(
    private val eventStorage: EventStorage,
    private val network: Network,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val batchConverter: BatchConverter
) {

    /**
     * Reads Events from DB and send them in chunks to the backend. Returns false when a send failed.
     */
    suspend fun send(accountUid: String?, forceSend: Boolean = false): Boolean {
        val batchSize = moduleAdapter.getBatchSize()
        // The batch size both caps how many stored events are read and is passed to the converter.
        val events = eventStorage.getTrackingEventsBatch(accountUid, batchSize)
        val batch = batchConverter.convert(events, batchSize)

        var isSuccessfulSend = true
        if (batch.contents.isNotEmpty() || events.isEmpty()) {
            // A partial batch is held back unless forceSend is set, and the result stays true so
            // later calls can fill it.
            if (batch.isFullBatch || (forceSend && batch.contents.isNotEmpty())) {
                try {
                    val response = network.send(accountUid, batch)

                    if (response.isSuccessful) {
                        eventStorage.deleteEvents(events)
                    } else {
                        isSuccessfulSend = false
                    }
                } catch (exception: RequestException) {
                    if (exception.message?.contains(Regex(ACCOUNT_NOT_FOUND_ERROR_REG_EX)) == true) {
                        // the account is unknown to the backend, so its events are deleted
                        eventStorage.deleteEvents(events)
                    }
                    Timber.w("error while sending tracking2 events: $exception")
                    isSuccessfulSend = false
                }
            }
        } else {
            // no events for tracking, delete current entities.
            eventStorage.deleteEvents(events)
        }

        // Only a full, accepted batch starts another round; with size 50 and 120 events, two
        // rounds of 50 are sent, then 20 wait unless forced.
        if (batch.isFullBatch && isSuccessfulSend) {
            return send(accountUid, forceSend)
        }
        return isSuccessfulSend
    }

    private companion object {
        private const val ACCOUNT_NOT_FOUND_ERROR_REG_EX = "Account for accountUid .*? could not be found"
    }
}
