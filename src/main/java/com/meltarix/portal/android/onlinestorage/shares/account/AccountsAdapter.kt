/*
 * Binds each account model to a row that shows the name and email, with a divider between rows,
 * and reports a tapped row's AccountId through Listener. The adapter does not watch list, so
 * whoever assigns it must also notify the adapter, as AccountPickerFragment does.
 */
package com.meltarix.portal.android.onlinestorage.shares.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView
import java.util.Objects

class AccountsAdapter(val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<AccountPickerFragment.AccountItemModel> = emptyList()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AccountViewHolder.
        val holderContent = holder as AccountViewHolder
        val model = list[position]
        // With three items, only position 2 counts as last.
        val lastItem = position == (list.size - 1)
        holderContent.apply {
            accountInfoView.setText(model.fullName, model.email)
            // the last item shows no divider below it
            divider.visibility = if (lastItem) {
                // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the
                // same height as the others.
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            // The listener is set again on every bind because holders are recycled, so a tap
            // always reports the model currently bound to the row.
            itemView.setOnClickListener {
                listener.onAccountSelected(model.accountId)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        AccountViewHolder(
            Objects.requireNonNull(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_listitem_account, parent, false)
            )
        )


    /**
     * Looks up the two views once per holder so that binding does not repeat findViewById.
     */
    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountInfoView: AccountInfoView = view.findViewById(R.id.account_info_view)
        val divider: View = view.findViewById(R.id.divider)
    }

    interface Listener {
        fun onAccountSelected(accountId: AccountId)
    }
}
