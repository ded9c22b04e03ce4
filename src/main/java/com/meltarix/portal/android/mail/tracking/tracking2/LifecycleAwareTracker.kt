/*
 * Turns screen-view and event emissions from EventsTrackerDelegate into tracker.submitPixel calls
 * while a lifecycle owner is started. onStart launches two coroutines in the owner's
 * lifecycleScope, one collecting screenViewFlow and one collecting eventsFlow, and onStop cancels
 * both and clears the remembered screen view. Both coroutines share lastScreenViewTrackerData
 * under the mutex, so a screen view is submitted only when its relevant data differs from the last
 * one recorded. Before each event pixel, trackEventSafely first submits the event's screen view if
 * that screen view is new.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class LifecycleAwareTracker(
    private val tracker: Tracker,
    private val eventsTrackerDelegate: EventsTrackerDelegate,
) : DefaultLifecycleObserver {
    /**
     * Serialises the compare-and-set of lastScreenViewTrackerData across both collectors, so they
     * cannot both see the old value and submit the same screen view twice.
     */
    private val mutex = Mutex()
    private var trackScreenViewJob: Job? = null
    private var collectEventsJob: Job? = null
    private var lastScreenViewTrackerData: TrackerData? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A screen-view collector that is still running means onStart already ran without a
        // matching onStop, so both jobs are left as they are.
        if (trackScreenViewJob?.isActive == true) {
            return
        }
        val lastScreenViewTrackerData = lastScreenViewTrackerData
        Timber.i("onStart owner: $owner for ${lastScreenViewTrackerData?.trackerSection}")

        trackScreenViewJob = owner.lifecycleScope.launch(SupervisorJob()) {
            // collectLatest cancels handling of an older screen view when a newer one arrives, so
            // a superseded view may never be submitted; the ensureActive below stops it after the
            // mutex step.
            eventsTrackerDelegate.screenViewFlow.collectLatest { screenViewTrackerData ->
                val result = runCatching {
                    mutex.withLock {
                        // Returning here from inside withLock releases the lock and skips the
                        // pixel; for example, two emissions with equal relevant data give one
                        // submission.
                        if (screenViewTrackerData.isScreenViewRelevantDataEqual(this@LifecycleAwareTracker.lastScreenViewTrackerData)) {
                            return@collectLatest
                        }
                        this@LifecycleAwareTracker.lastScreenViewTrackerData = screenViewTrackerData
                    }
                }

                // Any failure in the locked step, including cancellation while waiting for the
                // lock, skips the pixel.
                if (result.isFailure) {
                    return@collectLatest
                }

                ensureActive()
                Timber.i(
                    "LifecycleAwareTracker for ${this@LifecycleAwareTracker.lastScreenViewTrackerData?.trackerSection} collected " +
                        "screenView $screenViewTrackerData",
                )
                tracker.submitPixel(
                    accountId = screenViewTrackerData.accountId,
                    section = screenViewTrackerData.trackerSection,
                    url = null,
                    additionalInfos = screenViewTrackerData.tracking2InfoList,
                )
            }
        }

        // Cancelling any previous collector first keeps a single events collector per start.
        collectEventsJob?.cancel()
        collectEventsJob = owner.lifecycleScope.launch(SupervisorJob()) {
            eventsTrackerDelegate.eventsFlow
                .collect { pair ->
                    val (eventData, screenViewTrackerData) = pair ?: return@collect
                    ensureActive()
                    trackEventSafely(eventData) {
                        Timber.i(
                            "LifecycleAwareTracker for screenView ${eventData.trackerSection.tracking2EventData} collected " +
                                "expose: ${screenViewTrackerData.tracking2InfoList}",
                        )
                        tracker.submitPixel(
                            accountId = screenViewTrackerData.accountId,
                            section = screenViewTrackerData.trackerSection,
                            url = null,
                            additionalInfos = screenViewTrackerData.tracking2InfoList,
                        )
                    }
                }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val lastScreenViewTrackerData = lastScreenViewTrackerData
        Timber.i("onStop owner: $owner for ${lastScreenViewTrackerData?.trackerSection}")
        // Once this is cleared, the first screen view after the next onStart is submitted even if
        // it equals the last one seen before the stop.
        this.lastScreenViewTrackerData = null
        trackScreenViewJob?.cancel()
        collectEventsJob?.cancel()
        super.onStop(owner)
    }

    /**
     * Runs block only if collectEventsJob, when set, is still active; otherwise ensureActive
     * throws CancellationException after the screen view has already been handled.
     */
    internal suspend fun trackEventSafely(trackerData: TrackerData, block: suspend () -> Unit) {
        trackScreenViewIfNeeded(trackerData)
        collectEventsJob?.ensureActive()
        block()
    }

    private suspend fun trackScreenViewIfNeeded(trackerData: TrackerData) {
        val result = runCatching {
            mutex.withLock {
                if (trackerData.isScreenViewRelevantDataEqual(lastScreenViewTrackerData)) {
                    // This non-local return leaves the whole function through the inline withLock
                    // and runCatching, unlocking the mutex and skipping the pixel.
                    return
                }
                lastScreenViewTrackerData = trackerData
            }
        }

        if (result.isFailure) {
            return
        }

        tracker.submitPixel(
            accountId = trackerData.accountId,
            section = trackerData.trackerSection,
            url = null,
            additionalInfos = trackerData.tracking2InfoList,
        )
        // Suspends 20 ms after the screen-view pixel, so the caller's block runs only after that
        // gap.
        delay(20)
        Timber.i("LifecycleAwareTracker for ${trackerData.trackerSection} tracked screenView")
    }
}
