/*
 * Saves the account picker's expanded flag under the "AccountPicker.Expanded" preference key, then
 * pushes it into the Compose state.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.compose.runtime.MutableState

class ExpandedChangeHandler(
    private val fragment: NavigationDrawerFragment,
    private val expanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        // apply writes in the background, so the state update below is not held up by disk access.
        fragment.accountPickerStateManager.prefs.edit().putBoolean("AccountPicker.Expanded", isExpanded).apply()
        this.expanded.value = isExpanded
    }
}
