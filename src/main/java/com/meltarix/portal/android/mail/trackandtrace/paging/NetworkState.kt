package com.meltarix.portal.android.mail.trackandtrace.paging

/**
 * A simple data class that can be used to simplify simple network state communication in the UI.
 */
data class NetworkState(val status: Status, val throwable: Throwable?) {
    /**
     * LOADED and LOADING are shared instances; only FAILED states carry a throwable.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS, null)
        val LOADING = NetworkState(Status.RUNNING, null)
        fun error(throwable: Throwable) = NetworkState(Status.FAILED, throwable)
    }
}
