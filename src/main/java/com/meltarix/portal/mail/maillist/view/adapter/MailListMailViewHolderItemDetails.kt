/*
 * Gives RecyclerView selection the position and Long key of a mail row, reading the id from the
 * adapter's current list.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.selection.ItemDetailsLookup

class MailListMailViewHolderItemDetails(private val holder: MailListMailViewHolder) : ItemDetailsLookup.ItemDetails<Long>() {
    override fun getPosition(): Int {
        return holder.bindingAdapterPosition
    }

    /**
     * A NO_POSITION index of -1 or an index past the list end gives a null key through getOrNull.
     */
    override fun getSelectionKey() = (holder.bindingAdapter as MailListAdapter)
            .currentList
            .getOrNull(holder.bindingAdapterPosition)
            ?.id
}
