package com.meltarix.portal

class TimeRetriever {

    /**
     * The current wall-clock time in milliseconds since the epoch.
     */
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
