/*
 * startSoftLoginTimer stamps a start time, launches the login callback and waits ten seconds;
 * unless ensureMinimumWaitingTime has cleared the shared running flag by then, that callback is
 * cancelled and onTimeout runs. ensureMinimumWaitingTime also holds back its own callback until
 * three seconds have passed since the stamp.
 */
package com.meltarix.portal.android.mail.netid.timing

import android.annotation.SuppressLint
import com.meltarix.portal.TimeRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginTimer(private val timeRetriever: TimeRetriever) {

    private var timerRunning: Boolean = false
    private var startTime = 0L
    private val dispatcher = Dispatchers.Unconfined

    /**
     * Ensures that a minimum of [MINIMUM_LOGIN_WAITING_TIME] has elapsed between the last [startSoftLoginTimer] call
     * and [ensureMinimumWaitingTime] by sleeping (delaying) the rest of the missing time.
     */
    @SuppressLint("SyntheticAccessor")
    suspend fun ensureMinimumWaitingTime(onFinished: suspend () -> Unit) {
        // Clearing the flag first stops a waiting startSoftLoginTimer from firing onTimeout, even
        // while this call is still delaying.
        timerRunning = false

        val elapsedTimeSinceStartedSoftLoginCheckTimer = timeRetriever.getSystemTime() - startTime
        if (elapsedTimeSinceStartedSoftLoginCheckTimer < MINIMUM_LOGIN_WAITING_TIME) {
            // Example: start at 1000, now 2200 gives 1200 elapsed, so it delays 1800 ms; with 3000
            // or more elapsed it does not wait.
            val delayTime = MINIMUM_LOGIN_WAITING_TIME - elapsedTimeSinceStartedSoftLoginCheckTimer
            delay(delayTime)
        }

        onFinished()
    }

    suspend fun startSoftLoginTimer(onTimeout: suspend () -> Unit, onTimerStarted: suspend () -> Unit) = withContext(dispatcher) {
        Timber.d("Soft login timeout timer started")
        startTime = timeRetriever.getSystemTime()
        var jobStarter: Job?

        timerRunning = true

        // Launched as a child of withContext, so startSoftLoginTimer returns only once this job
        // finishes or is cancelled.
        jobStarter = launch {
            onTimerStarted()
        }

        delay(SOFT_LOGIN_TIMEOUT)

        // Cancel the started login if it has not finished before the timeout
        if (timerRunning) {
            if (jobStarter?.isActive == true) {
                jobStarter.cancel()
            }
            Timber.d("Soft login timed out, after: $SOFT_LOGIN_TIMEOUT ms")
            onTimeout()
        }
    }

    companion object {
        private const val MINIMUM_LOGIN_WAITING_TIME = 3000L
        private const val SOFT_LOGIN_TIMEOUT = 10000L
    }
}
