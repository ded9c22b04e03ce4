/*
 * Fetches the system ConnectivityManager once from the given Context at construction and exposes
 * it as a read-only property.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking

import android.content.Context
import android.net.ConnectivityManager

internal class NetworkStateTrackingHelper(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
