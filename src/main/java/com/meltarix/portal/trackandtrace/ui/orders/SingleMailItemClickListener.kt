/*
 * Reports a tap on a mail row to the holder's click callback as a single-mail open event, carrying
 * the mail id (or -1 when it is null) and the folder id.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType

internal class SingleMailItemClickListener(
    private val holder: ShoppingListMailItemViewHolder,
    private val representation: MailRepresentation
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemClickCallback(
            ShoppingListItemClickType.SingleMailItem(
                representation.mailId ?: -1L,
                representation.folderId
            )
        )
    }
}
