/*
 * On click, isEue accounts open my_account_url_eue in a browser, and other accounts ask the view
 * model to fetch a permission URL for their account id; the click always counts as handled.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference
import com.meltarix.portal.mail.R

class AccountSettingsFragmentExternalSyntheticLambda35(
    private val fragment: AccountSettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (fragment.account.isEue) {
            fragment.openBrowser(fragment.getString(R.string.my_account_url_eue))
        } else {
            val viewModel = fragment.viewModel
            val accountId = fragment.account.accountId
            viewModel.fetchAccountPermissionUrl(accountId)
        }
        return true
    }
}
