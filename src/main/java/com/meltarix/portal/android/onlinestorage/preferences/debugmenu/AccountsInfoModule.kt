/*
 * Builds a debug drawer section that lists each account's login name, one per line, and fetches
 * the account manager only when the view is created.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView


import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class AccountsInfoModule : DebugMenuModule {
    /**
     * Assigned only in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var acc : OnlineStorageAccountManager

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        acc = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        val view = inflater.inflate(R.layout.cloud_debug_module_accounts, parent, false)
        // With accounts a and b this gives a, the line separator, then b; with no accounts the
        // text is empty.
        val listOfAccounts = acc.listOfAccounts.joinToString(separator = System.lineSeparator()) {
            it.loginName
        }
        view.findViewById<TextView>(R.id.cloud_tv_hids).text = listOfAccounts
        return view
    }
}
