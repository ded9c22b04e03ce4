/*
 * On click, removes every key listed in SpotlightStore.PrefKeys through a single editor from the
 * spotlight store, commits the removals with one apply call, and then shows a toast confirming the
 * reset.
 */
package com.meltarix.portal.ui.settings

import android.view.View
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore

class ResetSpotlightPreferences(private val module: AppSettingsModule) : View.OnClickListener {
    override fun onClick(view: View) {
        module.developerActions.apply {
            val editor = spotlightStore.preferencesEditor
            SpotlightStore.PrefKeys.values().forEach { editor.remove(it.value) }
            editor.apply()
            showToast("Preferences of Spotlight are reset")
        }
    }
}
