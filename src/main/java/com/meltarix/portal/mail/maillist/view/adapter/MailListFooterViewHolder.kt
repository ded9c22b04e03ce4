/*
 * Footer holder that asks MailListItemActions to load more mails when the row or its message text
 * is tapped. Both listeners are attached once at creation.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

class MailListFooterViewHolder(
    val binding: MailListFooterBinding,
    val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Nothing in this class sets it; while it is true, taps on either view are ignored and no load
     * is requested.
     */
    var isLoading: Boolean = false

    init {
        binding.rootView.setOnClickListener {
            if (!isLoading) {
                mailListItemActions.loadMoreClicked()
            }
        }
        binding.txtLoadMoreMessages.setOnClickListener {
            if (!isLoading) {
                mailListItemActions.loadMoreClicked()
            }
        }
    }
}
