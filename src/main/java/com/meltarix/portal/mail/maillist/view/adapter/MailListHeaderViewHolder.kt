/*
 * Holds a list header row and looks up its title TextView once at creation, so later binds can
 * reuse it.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R

internal class MailListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.findViewById(R.id.title)
}
