/*
 * Models each kind of click on a shopping list entry as its own subclass carrying that click's
 * data.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Because the class is sealed, a when over these four subclasses can be exhaustive without an else
 * branch.
 */
sealed class ShoppingListItemClickType {
    class OrderInboxAdClick(val mailListItem: MailListItem) : ShoppingListItemClickType()
    class ShoppingItem(val mailUidsForRelatedSearch: List<String>) : ShoppingListItemClickType()
    class SingleMailItem(val mailId: Long, val folderId: Long) : ShoppingListItemClickType()
    class SingleMailItemFavoriteClick(val mailId: Long, val newFavoriteState: Boolean) : ShoppingListItemClickType()
}
