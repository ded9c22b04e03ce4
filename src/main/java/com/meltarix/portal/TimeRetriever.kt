package com.meltarix.portal

import javax.inject.Inject

/**
 * The wall clock, injected so that the time can be read in one place. Callers read it under
 * several names; all give the milliseconds since the epoch.
 */
class TimeRetriever @Inject constructor() {

    val currentTimeMillis: Long
        @JvmName("currentTimeMillisValue") get() = System.currentTimeMillis()

    val currentEpochMilli: Long
        get() = currentTimeMillis

    fun currentTimeMillis(): Long = currentTimeMillis

    fun getCurrentTimeMillis(): Long = currentTimeMillis

    fun getCurrentTime(): Long = currentTimeMillis

    fun getCurrentTimeInMilliSeconds(): Long = currentTimeMillis

    fun getSystemTime(): Long = currentTimeMillis

    fun getTime(): Long = currentTimeMillis

    fun nowMillis(): Long = currentTimeMillis
}
