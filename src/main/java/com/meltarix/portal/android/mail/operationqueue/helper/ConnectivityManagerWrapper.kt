/*
 * Answers whether the device has an active network reached through one of several common
 * transports, by reading the capabilities of the system's active network.
 */
package com.meltarix.portal.android.mail.operationqueue.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityManagerWrapper(context: Context) {

    val connectivityManager: ConnectivityManager

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun isConnectedToInternet(): Boolean {
        // With no active network this is null, and the capabilities lookup then yields null, which
        // ends in false.
        val nw = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(nw)
        return if (actNw != null) {
            // True as soon as any one of the seven listed transports is present; the order only
            // affects how early the check stops.
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            false
        }
    }
}
