package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType

class TrafficControlPreferencesWrapper(
    val preferences: SharedPreferences?,
    val timeRetriever: TimeRetriever
) {
    /**
     * Get next request timestamp as a backoff time
     * @param requestType
     *      the type of request
     * @return The time the next request should be allowed
     */
    fun getNextRequestTimestamp(requestType: RequestType): Long {
        // The key is the prefix plus the request type's string form, so each type has its own
        // slot. With no stored value or no preferences it returns the current time, which makes
        // the remaining period 0.
        return preferences?.getLong(PREF_NEXT_REQUEST_TIME.plus(requestType), System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * Get the waiting duration as a backoff time
     * @param requestType
     *      the type of request
     * @return the waiting time duration
     */
    fun getWaitingDuration(requestType: RequestType): Long {
        // Returns 0 when nothing is stored or preferences is null.
        return preferences?.getLong(PREF_TRAFFIC_CONTROL_WAITING_TIME.plus(requestType), 0)
            ?: 0
    }

    /**
     * Get the period remaining until the time out in milliseconds.
     *
     * If the next request time is in the past, 0 is returned.
     * @return the period in milliseconds until the time out
     */
    fun periodUntilTrafficControlTimeOut(requestType: RequestType): Long {
        val nextRequestTime = getNextRequestTimestamp(requestType)
        val currentTimestamp = System.currentTimeMillis()
        // Example: next request at 10_000 and now 7_000 gives 3_000; a past time gives a negative
        // value, which is clamped to 0.
        val backOffPeriod = nextRequestTime - currentTimestamp
        return if (backOffPeriod < 0) {
            0
        } else {
            backOffPeriod
        }
    }

    /**
     * Save backoff time based on the current date+time and the given backoff period
     * @param requestType
     *      the type of request
     * @param backOffPeriodMillis
     *      backoff period added to the current time; negative values count as 0
     */
    fun saveNextRequestTimestamp(requestType: RequestType, backOffPeriodMillis: Long) {
        // With null preferences nothing is saved, and reads fall back to their defaults.
        preferences?.let {
            val currentTimestamp: Long = System.currentTimeMillis()
            val editor: SharedPreferences.Editor = it.edit()
            // Example: now 1_000 and a backoff of 500 stores 1_500; a negative backoff stores now.
            editor.putLong(
                PREF_NEXT_REQUEST_TIME.plus(requestType),
                currentTimestamp + (if (backOffPeriodMillis < 0) 0 else backOffPeriodMillis)
            )
            // commit writes synchronously, so a following read sees the new value.
            editor.commit()
        }
    }

    /**
     * Set waiting duration as a backoff time
     *
     * @param requestType
     *      the type of request
     * @param duration
     *      the waiting duration; negative values are stored as 0
     */

    fun setWaitingDuration(requestType: RequestType, duration: Long) {
        preferences?.let {
            val editor = it.edit()
            editor.putLong(
                PREF_TRAFFIC_CONTROL_WAITING_TIME.plus(requestType),
                if (duration < 0)
                    0
                else
                    duration
            )
            editor.commit()
        }
    }

    companion object {
        private const val PREF_NEXT_REQUEST_TIME = "PREF_NEXT_REQUEST_TIME_"
        private const val PREF_TRAFFIC_CONTROL_WAITING_TIME = "PREF_TRAFFIC_CONTROL_WAITING_TIME_"

    }
}
