/*
 * Answers network questions from the ConnectivityManager held by a ConnectivityManagerWrapper; the
 * connection check is left to the wrapper itself.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.telephony.TelephonyManager

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper

class MailNetworkStateProvider(
    val connectivityManagerWrapper: ConnectivityManagerWrapper,
) : NetworkStateProvider {

    override fun activeNetworkType(): Int {
        // Uses the active network's subtype, and NETWORK_TYPE_UNKNOWN when there is no active
        // network info.
        return connectivityManagerWrapper.connectivityManager.activeNetworkInfo?.subtype
            ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
    }

    override fun hasMobileInternet(): Boolean {
        return connectivityManagerWrapper.connectivityManager.isActiveNetworkMetered
    }

    /**
     * A metered network counts as mobile and an unmetered one as Wi-Fi, so for one network state
     * these two give opposite answers.
     */
    override fun hasWifi(): Boolean {
        return !connectivityManagerWrapper.connectivityManager.isActiveNetworkMetered
    }

    override fun isConnectedToInternet(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet()
    }
}
