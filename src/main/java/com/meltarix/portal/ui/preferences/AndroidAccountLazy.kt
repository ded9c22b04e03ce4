/*
 * Supplies the fragment account's Android account when asked. The non-null assertion throws if the
 * fragment's account is null.
 */
package com.meltarix.portal.ui.preferences

import android.accounts.Account

import com.meltarix.portal.helper.Lazy

class AndroidAccountLazy(val fragment: AccountSettingsFragment) : Lazy<Account> {
    override fun get(): Account {
        return fragment.account!!.androidAccount
    }
}
