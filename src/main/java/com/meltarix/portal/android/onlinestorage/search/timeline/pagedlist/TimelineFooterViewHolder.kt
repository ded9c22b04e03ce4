package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Owns the view of the timeline footer.
 */
class TimelineFooterViewHolder(val view: View) : RecyclerView.ViewHolder(view)
