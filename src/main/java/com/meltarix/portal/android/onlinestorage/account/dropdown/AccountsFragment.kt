/*
 * Shows a spinner for switching between online storage accounts, and hides it unless there is more
 * than one account and one of them is selected. onCreate obtains the account manager, onCreateView
 * builds the views and adapter, and updateAccountsList fills the adapter with the selected account
 * last and selects that position. Picking a row passes its accountId to the manager's
 * selectAccount. Sticky GenericAccountEvent deliveries on the main thread, received between
 * onStart and onStop, rebuild the list.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountsFragment : Fragment() {

    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private lateinit var accountsSpinner: Spinner
    private lateinit var containerRoot: ViewGroup
    private lateinit var accountsAdapter: AccountsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onlineStorageAccountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container!! assumes the fragment is inflated into a parent view; cloning the inflater
        // with that parent's context inflates the layout under its theme.
        val localInflater = inflater.cloneInContext(container!!.context)

        val view = localInflater.inflate(R.layout.cloud_fragment_accounts, container, false)

        containerRoot = view.findViewById(R.id.root)
        accountsSpinner = view.findViewById(R.id.accountSpinner)
        // Returning true for ACTION_MOVE consumes drag events before the spinner sees them; every
        // other action returns false and reaches the spinner.
        accountsSpinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) true else false // swallow move gestures
        }

        accountsAdapter = AccountsAdapter(requireActivity(), R.layout.cloud_navigation_drawer_listitem_account)

        // This must run after containerRoot and accountsSpinner are assigned, because
        // updateAccountsList uses both.
        updateAccountsList()

        accountsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, ident: Long) {
                // Positions index the same list that updateAccountsList handed to the adapter.
                val item = accountsAdapter.getItem(position)
                onlineStorageAccountManager.selectAccount(item!!.accountId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        accountsSpinner.adapter = accountsAdapter

        return view
    }

    /**
     * Because the subscription is sticky, the last event posted before registration is delivered
     * on register, so the list is refreshed on every start.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent) {
        updateAccountsList()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun updateAccountsList() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount

        // With one account, or with no selected account, the whole container is hidden.
        if (onlineStorageAccountManager.accountsCount > 1 && selectedAccount != null) {
            containerRoot.visibility = View.VISIBLE

            // The copy lets the selected account be removed without changing the manager's own
            // list; the removal depends on OnlineStorageAccount equality.
            val listOfAccounts = ArrayList(onlineStorageAccountManager.listOfAccounts)
            listOfAccounts.remove(selectedAccount)
            // the selected account is moved to the end of the list
            val orderedAccounts = listOfAccounts.plus(listOf(selectedAccount))

            // With accounts A, B and C and B selected, the order becomes A, C, B, and the spinner
            // selects index 2.
            val accountsList = orderedAccounts.map { account: OnlineStorageAccount ->
                AccountsAdapter.AccountItemModel(
                        accountId = account.accountId,
                        fullName = account.fullName,
                        email = account.loginName
                )
            }
            accountsAdapter.clear()
            accountsAdapter.addAll(accountsList)
            accountsAdapter.notifyDataSetChanged()
            // The last index always holds the selected account, so the collapsed spinner shows the
            // current account.
            accountsSpinner.setSelection(accountsList.size - 1)
        } else {
            // GONE also frees the space the accounts container would occupy.
            containerRoot.visibility = View.GONE
        }
    }

}
