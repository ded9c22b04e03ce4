/*
 * Turns PagingRequestHelper status reports into LiveData of NetworkState: running wins over error,
 * and anything else is loaded.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    // postValue lets the listener run on any thread, but reports posted quickly in a row may reach
    // observers as only the last value.
    addListener { report ->
        when {
            report.hasRunning() -> liveData.postValue(
                NetworkState.LOADING
            )
            report.hasError() -> liveData.postValue(
                NetworkState.error(getError(report))
            )
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}

/**
 * Takes the first error in RequestType order. first() throws NoSuchElementException when no type
 * has one, so callers must have checked hasError.
 */
private fun getError(report: StatusReport): Throwable {
    return PagingRequestHelper.RequestType.values()
        .mapNotNull { report.getErrorFor(it) }
        .first()
}
