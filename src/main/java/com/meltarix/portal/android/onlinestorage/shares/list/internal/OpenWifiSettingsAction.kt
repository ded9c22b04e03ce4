/*
 * Launches the platform's Wi-Fi settings screen from the fragment; no result is expected back.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.content.Intent

// Opens the system Wi-Fi settings
class OpenWifiSettingsAction(val fragment: InternalSharesFragment) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent("android.settings.WIFI_SETTINGS")
        // NEW_TASK starts settings in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
    }
}
