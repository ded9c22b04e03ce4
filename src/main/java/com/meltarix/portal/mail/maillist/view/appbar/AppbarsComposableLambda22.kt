/*
 * Holds two unrelated one-argument functions in one class, picked by classId. Value 0 handles the
 * selection of a title dropdown item. Any other value inserts highlight entities through the DAO
 * on the connection passed in. owner and payload are cast to the types their branch expects, so
 * they must match the classId used at construction.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao_Impl
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItem
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent

class AppbarsComposableLambda22(val owner: Any, val payload: Any, val classId: Byte) : Function1<Any, Any> {
    override fun invoke(argument: Any): Any {
        when (classId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = owner as (TopAppBarIntent) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onShowInboxDropdownChanged = payload as (Boolean) -> Unit
                val dropDownItem = argument as TitleDropDownItem
                // Runs three steps in order: it reports the dropdown as closed, then sends the
                // selection with the item's type, then hides the dropdown locally. This branch
                // always returns Unit.
                onEvent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(false)))
                onEvent(TopAppBarIntent.SelectTitleDropdownItem(dropDownItem.type))
                onShowInboxDropdownChanged(false)
                return Unit
            }
            else -> {
                val dao = owner as HighlightDao_Impl
                @Suppress("UNCHECKED_CAST")
                val entities = payload as ArrayList<Nothing>
                val connection = argument as SQLiteConnection
                // Returns the list of row ids that the insert adapter produces for the entities,
                // using the given connection.
                return dao.__insertAdapterOfHighlightEntity.insertAndReturnIdsList(connection, entities)
            }
        }
    }
}
