/*
 * Returns the Android Account of the fragment's account as it is when get is called.
 */
package com.meltarix.portal.ui.preferences

import android.accounts.Account
import com.meltarix.portal.helper.Lazy

class AccountSettingsFragmentExternalSyntheticLambda44(
    private val fragment: AccountSettingsFragment) : Lazy<Account> {
    override fun get(): Account {
        return fragment.account.getAndroidAccount()
    }
}
