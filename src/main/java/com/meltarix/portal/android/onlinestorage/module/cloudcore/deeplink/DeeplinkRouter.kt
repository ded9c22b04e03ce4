/*
 * Marks an Intent as carrying a cloud deeplink, detects it, consumes it and parses it into a
 * DeeplinkRoute. The Uri travels as a parcelable extra, and the custom action acts as the marker.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build

import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute.Companion.toDeeplinkRoute

private const val ACTION_DEEPLINK = "ACTION_DEEPLINK"
private const val KEY_DEEPLINK_ROUTE = "KEY_DEEPLINK_ROUTE"

fun Intent.addCloudDeeplink(deeplink: Uri): Intent {
    action = ACTION_DEEPLINK
    putExtra(KEY_DEEPLINK_ROUTE, deeplink)
    return this
}

fun Intent.hasCloudDeeplink(): Boolean {
    // Both the action and the extra are required to count as a deeplink.
    return (action == ACTION_DEEPLINK) && hasExtra(KEY_DEEPLINK_ROUTE)
}

fun Intent.consumeCloudDeeplink() {
    // Only the action is cleared and the extra stays, yet hasCloudDeeplink then returns false.
    action = null
}

fun Intent.extractCloudDeeplinkRoute(): DeeplinkRoute? {
    // From API 33 the typed overload is used, and older releases fall back to the untyped call.
    val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(KEY_DEEPLINK_ROUTE, Uri::class.java)
    } else {
        getParcelableExtra(KEY_DEEPLINK_ROUTE)
    }

    return uri?.toDeeplinkRoute()
}
