/*
 * Plain holder for a list row with no bound data.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
