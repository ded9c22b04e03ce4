/*
 * Maps selection keys to adapter positions through each mail list item's id, so a selection
 * follows its item when the list changes.
 */
package com.meltarix.portal.mail.maillist.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter

internal class MailListItemKeyProvider(private val adapter: MailListAdapter) : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {
    override fun getKey(position: Int): Long {
        return adapter.currentList[position].id
    }

    override fun getPosition(key: Long): Int {
        val items = adapter.currentList
        // Returns -1, the same value as RecyclerView.NO_POSITION, when the id is no longer in the
        // current list.
        return items.indexOfFirst { it.id == key }
    }
}
