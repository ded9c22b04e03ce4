/*
 * Throttles requests per request type and supplies two traffic-control settings.
 * adjustWaitingIfNeeded reads a stored waiting duration and next-request timestamp for the type.
 * Once that timestamp has passed, it adds the caller's waiting time, subtracts 500 ms for each
 * whole minute elapsed since the timestamp, floors the result at zero and writes it back. Before
 * that point it leaves the stored state unchanged and runs the blocked callback. getHeader returns
 * a stored header string, and getWarnModeTimeout returns a per-account warn timeout that is
 * fetched from remote config in the background.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.MailListAndSyncConfig
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.repository.SelectedStateRepository

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrafficControlProvider(
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
    private val timeRetriever: TimeRetriever,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val appMonProxy: MailAppMonProxy,
    private val selectedStateRepository: Lazy<SelectedStateRepository>,
    private val ioDispatcher: CoroutineContext
) {
    private val coroutineScope = CoroutineScope(ioDispatcher)
    /**
     * Keyed by account uuid; a concurrent map because entries are written from coroutines on
     * ioDispatcher while callers may read from other threads.
     */
    private val accountUuidWarnTimeoutMap = ConcurrentHashMap<String, Long>()

    /**
     * Decides if the provided waiting time needs adjusting or not and returns the new waiting time
     *
     * @param isRequestBlocked Will be called if the request is blocked
     * @return The new waiting time
     */
    fun adjustWaitingIfNeeded(requestType: TrafficControlInterceptor.RequestType, waitingDurationMillis: Long, isRequestBlocked: () -> Unit): Long {
        // Holding the lock keeps the read-modify-write of the duration and timestamp from
        // interleaving between concurrent calls, so no update is lost.
        synchronized(this) {
            var newWaitingDuration = trafficControlPreferencesWrapper.getWaitingDuration(requestType)
            val nextRequestTimestamp = trafficControlPreferencesWrapper.getNextRequestTimestamp(requestType)

            if (System.currentTimeMillis() >= nextRequestTimestamp) {
                // adding current request waiting to the calculated waiting
                newWaitingDuration += waitingDurationMillis

                // Reducing MILLIS_DECREASE_PER_MINUTE per minute since last request
                val timePassedSinceNextRequestMillis = System.currentTimeMillis() - nextRequestTimestamp
                // Integer division counts only whole minutes, e.g. 150000 ms past the timestamp
                // gives 2 minutes and a 1000 ms decrease.
                val durationDecrease = timePassedSinceNextRequestMillis / MILLISECONDS_IN_MINUTE * MILLIS_DECREASE_PER_MINUTE
                newWaitingDuration -= durationDecrease

                // making sure we do not go lower the 0
                if (newWaitingDuration < 0) {
                    newWaitingDuration = 0
                }

                // saving the waiting duration and the next request timestamp for the provided request type
                trafficControlPreferencesWrapper.setWaitingDuration(requestType, newWaitingDuration)
                trafficControlPreferencesWrapper.saveNextRequestTimestamp(requestType, newWaitingDuration)
            } else {
                // Runs while the lock is still held, and the stored duration is returned without
                // adding waitingDurationMillis.
                isRequestBlocked()
            }

            return newWaitingDuration
        }
    }

    fun getHeader(): String {
        // Both a null preferences object and a missing key yield an empty string.
        return trafficControlPreferencesWrapper.preferences?.getString(PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER, "") ?: ""
    }

    fun getWarnModeTimeout(): Long {
        val uuid = selectedStateRepository.get().selectedAccountId.value.uuid
        val timeout = accountUuidWarnTimeoutMap[uuid]
        if (timeout == null) {
            // Each call that finds no cached entry launches its own fetch; the first completed
            // fetch fills the map for later calls.
            coroutineScope.launch {
                val config = remoteConfigsRepository.get().getUserConfig(uuid, MailListAndSyncConfig::class)
                accountUuidWarnTimeoutMap[uuid] = config.trafficControlWarnTimeout
            }
            // Returned at once without waiting for the fetch, so the first calls for an account
            // get 5000 ms.
            return WARN_MODE_DEFAULT_TIMEOUT
        }
        return timeout
    }

    companion object {
        private const val PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER = "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER"
        private const val MILLISECONDS_IN_MINUTE = 60000L
        private const val MILLIS_DECREASE_PER_MINUTE = 500L
        private const val WARN_MODE_DEFAULT_TIMEOUT = 5000L
    }
}
