/*
 * Holds the key and value text views of one header row in a RecyclerView, looked up once when the
 * holder is built.
 */
package com.meltarix.portal.mailview.mailheader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mailview.R

internal class RfcHeaderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val headerKey: TextView = view.findViewById(R.id.mail_textView_header_item_key)

    val headerValue: TextView = view.findViewById(R.id.mail_textView_header_item_value)
}
