package com.meltarix.portal.android.onlinestorage.preferences

import android.content.Context

/**
 * Both values are created on first access, and every caller shares the same single editor
 * instance.
 */
class PinlockStore(context: Context) {

    val preferences by lazy {
        context.getPinlockPreferences()
    }

    val preferencesEditor by lazy {
        preferences.edit()
    }
}
