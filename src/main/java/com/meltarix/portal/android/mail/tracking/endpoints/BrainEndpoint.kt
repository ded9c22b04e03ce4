/*
 * Buffers tracking events per account in a local store and sends them as batched pixel URLs.
 * submitPixel passes each event to saveEventToDatabase, which inserts it on a background coroutine
 * and may then pop stored events for one user or for all users. sendBatch turns each user's popped
 * events into one URL and enqueues it. forceSend pops every stored event at any time, or asks the
 * enqueuer to process its queue when nothing is stored. A shared mutex keeps each insert, its
 * length check and any pop together, and also guards the pop in forceSend.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.brain.BrainBatchTrackingUrlCreator
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.coroutine.CustomScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class BrainEndpoint(
    private val moduleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider,
    private val brainTrackingEventDao: BrainTrackingEventDao,
    private val timeRetriever: TimeRetriever,
    private val thiloBatchBaseUrl: String,
    private val agofId: String,
    private val pixelEnqueuer: PixelOperationEnqueuer,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TrackerEndpoint {

    /**
     * Shared by the insert-and-pop block in saveEventToDatabase and the pop in forceSend, so
     * neither runs during the other's locked part.
     */
    private val mutex = Mutex()
    private val scope = CustomScope()

    private fun saveEventToDatabase(
        trackingAccountInfo: TrackingAccountInfo?,
        hostTrackerSection: HostTrackerSection,
        labels: String?
    ) {
        // Sections without a brain pixel section return here and are neither stored nor sent.
        val brainPixelSection = hostTrackerSection.getBrainPixelSection() ?: return
        Timber.v("saveEventToDatabase %s - %s - %s", hostTrackerSection, labels, trackingAccountInfo)

        // A comma is only reported as a handled crash; the event is still stored with these
        // labels.
        if (labels != null && labels.contains(",")) {
            moduleAdapter.submitHandledCrash(
                IllegalArgumentException(brainPixelSection),
                "Labels are not allowed to contain ','"
            )
        }

        // A query-like string such as "?a&b" becomes ["a", "b"]; null labels become an empty list.
        val parsedLabels = labels?.replace("?", "")?.split("&") ?: emptyList()
        // Events without an account are stored under user id -1.
        val accountId = trackingAccountInfo?.getId() ?: -1L

        val isTestGroupChanged =
            hostTrackerSection.getBrainPixelSection() == TrackerSection.TESTGROUP_CHANGED.getBrainPixelSection()
        val isAppVersionChanged =
            hostTrackerSection.getBrainPixelSection() == TrackerSection.APPVERSION_CHANGED.getBrainPixelSection()

        Timber.v(
            "Event: %s %s (accountId %d)",
            brainPixelSection,
            parsedLabels,
            accountId
        )

        // Runs without waiting, so submitPixel returns before the event is inserted or any batch
        // is sent.
        scope.launch(backgroundDispatcher) {
            var eventsForUsers: Map<Long, List<BrainTrackingEvent>> = mutableMapOf()
            mutex.withLock {
                brainTrackingEventDao.insert(
                    BrainTrackingEvent(
                        eventTimestamp = timeRetriever.getCurrentTimeMillis(),
                        section = brainPixelSection,
                        userId = accountId,
                        labels = parsedLabels
                    )
                )

                // A null length becomes -1, which never exceeds THRESHOLD, so only a section
                // change can flush in that case.
                val currentSections = brainTrackingEventDao.getCurrentLengthOfSectionsForUser(accountId) ?: -1

                // Flush the user's events on a test group change, all events once the queue grows too long or the app version changed
                if (isTestGroupChanged) {
                    eventsForUsers = brainTrackingEventDao.popEventsForUser(accountId)
                } else if (currentSections > THRESHOLD || isAppVersionChanged) {
                    eventsForUsers = brainTrackingEventDao.popEventsForAllUsers()
                }
            }

            if (eventsForUsers.isNotEmpty()) {
                // On a test group change the labels are used as the product override; the literal
                // string "null" is skipped.
                val overrideProduct = if (isTestGroupChanged && labels != "null") labels else null
                // On an app version change the labels are used as the version override.
                val overrideVersion = if (isAppVersionChanged) labels else null
                val batchHeaderOverride = BatchHeaderOverride(overrideProduct, overrideVersion)
                // Sending happens outside the lock, so other inserts can continue while URLs are
                // built.
                sendBatch(eventsForUsers, batchHeaderOverride)
            }
        }
    }

    private suspend fun sendBatch(
        eventsForUsers: Map<Long, List<BrainTrackingEvent>>,
        batchHeaderOverride: BatchHeaderOverride
    ) {
        // A new creator is built for each batch from the fixed base URL and AGOF id.
        val urlCreator = BrainBatchTrackingUrlCreator(
            baseUrl = thiloBatchBaseUrl,
            agofId = agofId,
            moduleAdapter = moduleAdapter,
            userAgentIdProvider = userAgentIdProvider
        )
        // Each map key gets its own URL, so a flush for all users enqueues one pixel batch per
        // user.
        eventsForUsers.forEach { (userId, sectionPairs) ->
            val newBatchUrl = urlCreator.generatedBatchUrl(userId, sectionPairs, batchHeaderOverride)
            Timber.d("newBatchUrl $newBatchUrl")
            pixelEnqueuer.enqueueBrainPixelBatch(newBatchUrl)
        }
    }

    /**
     * The context and tracking2Info arguments are not used; only the account, section and labels
     * are stored.
     */
    override suspend fun submitPixel(
        context: Context,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        saveEventToDatabase(trackingAccountInfo, section, labels)
    }

    suspend fun forceSend() {
        // Takes the same lock as saveEventToDatabase, so this pop does not run while an insert and
        // its check are in progress.
        val eventsForUsers = mutex.withLock {
            return@withLock brainTrackingEventDao.popEventsForAllUsers()
        }

        if (eventsForUsers.isNotEmpty()) {
            // A manual flush uses the default override, with no product or version values passed
            // in.
            val batchHeaderOverride = BatchHeaderOverride()
            sendBatch(eventsForUsers, batchHeaderOverride)
        } else {
            pixelEnqueuer.triggerPixelQueue()
        }
    }
}
/**
 * The comparison is strict, so a stored length of exactly 1000 does not flush, but 1001 does.
 */
private const val THRESHOLD = 1000L
