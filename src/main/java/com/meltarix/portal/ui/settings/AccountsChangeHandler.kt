package com.meltarix.portal.ui.settings

import androidx.lifecycle.Observer

/**
 * Shows the accounts of the settings overview in its list.
 */
class AccountsChangeHandler(private val activity: SettingsActivity) : Observer<List<SettingsAccountAdapter.Item>> {

    override fun onChanged(value: List<SettingsAccountAdapter.Item>) {
        activity.accountsAdapter.accounts.clear()
        activity.accountsAdapter.accounts.addAll(value)
        activity.accountsAdapter.notifyDataSetChanged()
    }
}
