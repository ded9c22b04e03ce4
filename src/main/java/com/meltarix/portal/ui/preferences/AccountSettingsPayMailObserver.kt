/*
 * Copies each emitted Boolean into the fragment's isPayMailOrBypassed field, overwriting the
 * earlier value.
 */
package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer

class AccountSettingsPayMailObserver(
    private val fragment: AccountSettingsFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.isPayMailOrBypassed = value
    }
}
