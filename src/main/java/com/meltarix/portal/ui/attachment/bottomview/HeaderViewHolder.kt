/*
 * Holds the text view in which the adapter writes the attachment count for row 0.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val numberOfAttachmentsView: TextView = view.findViewById(R.id.numberOfAttachmentsTextView)
}
