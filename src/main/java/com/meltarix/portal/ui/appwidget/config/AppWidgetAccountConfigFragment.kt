/*
 * Builds the widget's account picker from the application component's available accounts. It
 * reports the tapped row's account id to the host activity, which must implement
 * OnAccountSelectedListener or attaching fails with a cast error.
 */
package com.meltarix.portal.ui.appwidget.config

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.ListFragment
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R

/**
 * Lists the accounts a widget can show. With more than one account the unified inbox comes
 * first; picking it reports the account id -100, which needs no folder selection.
 */
class AppWidgetAccountConfigFragment : ListFragment() {

    private lateinit var onAccountSelectedListener: OnAccountSelectedListener
    /**
     * Kept parallel to the adapter's labels, so entry n is the account id of row n.
     */
    private val accountIds = mutableListOf<Long>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAccountSelectedListener = context as OnAccountSelectedListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val accounts = preferences.getAvailableAccounts()
        val labels = mutableListOf<String>()
        // Cleared first, so that a recreated view does not append a second copy of the ids.
        accountIds.clear()
        // With exactly one account, row 0 is that account and no unified entry is added.
        if (accounts.size > 1) {
            accountIds.add(UNIFIED_INBOX_ACCOUNT_ID)
            labels.add(getString(R.string.integrated_inbox_title))
        }
        accounts.forEach { account ->
            accountIds.add(account.accountId)
            // An account without an email gets an empty label but still keeps its own row.
            labels.add(account.email ?: "")
        }
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        onAccountSelectedListener.onAccountSelected(accountIds[position])
    }

    interface OnAccountSelectedListener {
        fun onAccountSelected(accountId: Long)
    }

    private companion object {
        const val UNIFIED_INBOX_ACCOUNT_ID = -100L
    }
}
