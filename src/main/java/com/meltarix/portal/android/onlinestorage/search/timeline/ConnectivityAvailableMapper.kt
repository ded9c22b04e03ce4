/*
 * Maps a connectivity snapshot to whether the network is currently reported as available.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

internal class ConnectivityAvailableMapper : (Connectivity) -> Boolean {
    override fun invoke(connectivity: Connectivity) = connectivity.available()
}
