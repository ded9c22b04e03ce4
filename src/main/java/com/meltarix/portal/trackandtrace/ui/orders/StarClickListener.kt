/*
 * Forwards a tap on the star icon to the holder's starAction for the bound mail.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import com.meltarix.portal.trackandtrace.MailRepresentation

internal class StarClickListener(
    val holder: ShoppingListMailItemViewHolder,
    private val representation: MailRepresentation
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.starAction(representation)
    }
}
