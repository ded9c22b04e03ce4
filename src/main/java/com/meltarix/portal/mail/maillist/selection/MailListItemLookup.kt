/*
 * Tells the selection library which item lies under a touch, reporting details only when the
 * finger is lifted.
 */
package com.meltarix.portal.mail.maillist.selection

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse.MailListInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolderItemDetails

class MailListItemLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        // Any other action, such as ACTION_DOWN or a move, returns null, so details are only
        // reported when the gesture ends.
        if (e.actionMasked == MotionEvent.ACTION_UP) {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            // Mail rows get fresh details wrapping the holder, and inbox ad holders supply their
            // own; any other holder type falls through to null.
            view?.let { v ->
                when (val holder = recyclerView.getChildViewHolder(v)) {
                    is MailListMailViewHolder -> return MailListMailViewHolderItemDetails(holder)
                    is MailListInboxAdViewHolder -> return holder.itemDetails
                }
            }
        }
        // Null means no selectable item is under the touch point.
        return null
    }
}
