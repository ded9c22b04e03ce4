/*
 * Acts as a theme-name callback: it wraps the given name in an ApplyTheme action and hands that
 * action to the general preferences dispatcher.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferences

internal class ApplyThemeDispatcher(private val generalPreferencesDispatch: (GeneralPreferences.Action) -> Unit) :
    (String) -> Unit {

    override fun invoke(themeName: String) {
        generalPreferencesDispatch(GeneralPreferences.Action.ApplyTheme(themeName))
    }

}
