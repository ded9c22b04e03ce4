/*
 * Adapts an activity into a no-argument function whose every call forwards a back press to its
 * dispatcher.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity

private class GeneralPreferencesBackPress(
    private val activity: GeneralPreferencesActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
