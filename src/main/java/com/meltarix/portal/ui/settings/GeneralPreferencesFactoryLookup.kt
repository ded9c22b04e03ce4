/*
 * Supplies the view model factory held by a GeneralPreferencesActivity. The activity passed in
 * must be one, since the cast throws ClassCastException otherwise. The cast runs on each call, not
 * when the lookup is built, so a wrong activity only fails when the factory is first requested.
 */
package com.meltarix.portal.ui.settings

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesViewModelFactory

class GeneralPreferencesFactoryLookup(private val activity: AppCompatActivity) : () -> GeneralPreferencesViewModelFactory {
    override fun invoke(): GeneralPreferencesViewModelFactory {
        return (activity as GeneralPreferencesActivity).factory
    }
}
