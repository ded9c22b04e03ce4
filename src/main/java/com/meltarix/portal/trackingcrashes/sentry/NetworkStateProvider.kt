package com.meltarix.portal.trackingcrashes.sentry

/** The device's network state, as crash reports describe it. */
interface NetworkStateProvider {
    /** The telephony network type of the active network. */
    fun activeNetworkType(): Int

    fun hasMobileInternet(): Boolean

    fun hasWifi(): Boolean

    fun isConnectedToInternet(): Boolean
}
