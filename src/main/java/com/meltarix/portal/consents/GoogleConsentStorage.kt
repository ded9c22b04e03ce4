package com.meltarix.portal.consents

import android.content.Context
import android.preference.PreferenceManager

/**
 * Opens the app's default shared preferences with MODE_PRIVATE. The IABTCF_ keys are read
 * from here.
 */
class GoogleConsentStorage(
    context: Context,
) {

    // Default shared preferences holding the IAB TCF consent values for Google services.
    val preferences =
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
}
