/*
 * Shows the account removal confirmation dialog for the current account. The account id value and
 * login name are passed as fragment arguments under fixed keys, and activity.account must be set.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment

internal class RemoveAccountAction(
    private val activity: AccountInfoActivity
) : Function0<Unit> {
    override fun invoke() {
        val accountId = activity.account!!.accountId
        val loginName = activity.account!!.loginName

        val fragment = RemoveAccountConfirmationFragment()

        val fragmentArguments = Bundle()
        fragmentArguments.putString("account.accountId", accountId.value)
        fragmentArguments.putString("account.name", loginName)
        fragment.arguments = fragmentArguments

        // The fixed tag lets the fragment manager find this dialog by name.
        fragment.show(
            activity.supportFragmentManager,
            "RemoveAccountConfirmationFragment"
        )
    }
}
