/*
 * Each get call reads the fragment's current account and returns its Android Account.
 */
package com.meltarix.portal.ui.preferences

import android.accounts.Account
import com.meltarix.portal.helper.Lazy

class AccountSettingsFragmentExternalSyntheticLambda34(
    private val fragment: AccountSettingsFragment) : Lazy<Account> {
    override fun get(): Account {
        return fragment.account.getAndroidAccount()
    }
}
