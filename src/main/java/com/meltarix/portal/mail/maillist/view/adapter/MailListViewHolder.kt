/*
 * Common base type for mail list row holders; it adds nothing to RecyclerView.ViewHolder.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class MailListViewHolder(view: View) : RecyclerView.ViewHolder(view)
