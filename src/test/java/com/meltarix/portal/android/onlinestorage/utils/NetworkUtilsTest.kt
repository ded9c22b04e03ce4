/*
 * Checks NetworkUtils.hasActiveConnectionOfType against a shadowed active network, for both the
 * any-type value -1 and TYPE_WIFI.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The connection a transfer waits for (J20, J21): any type (-1), or Wi-Fi only, and never none. */
@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun on(type: Int, state: NetworkInfo.DetailedState): List<Boolean> {
        // The last argument marks the info as connected only for the CONNECTED state; subtype 0
        // and availability true stay fixed.
        val info = ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        val utils = NetworkUtils(app)
        // Each case returns a pair: the answer for any type first, then for Wi-Fi only.
        return listOf(-1, ConnectivityManager.TYPE_WIFI).map { utils.hasActiveConnectionOfType(it) }
    }

    @Test
    fun anyTypeAcceptsEveryConnectionAndWifiOnlyWifi() {
        assertEquals(listOf(true, false), on(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED))
        assertEquals(listOf(true, true), on(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED))
        // A disconnected Wi-Fi network fails both, so -1 does not accept a network that is not
        // connected.
        assertEquals(listOf(false, false), on(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED))
    }
}
