/*
 * Opens the app-private SharedPreferences file named debug.targeting once, at construction, and
 * exposes it.
 */
package com.meltarix.portal.android.mail.mailsync.datasource

import android.content.Context
import android.content.SharedPreferences

class SyncPreferences(context: Context) {
    val mailSyncDebugPrefs: SharedPreferences = context.getSharedPreferences("debug.targeting", Context.MODE_PRIVATE)
}
