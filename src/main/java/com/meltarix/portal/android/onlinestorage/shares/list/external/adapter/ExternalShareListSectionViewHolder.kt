/*
 * Holds a section header row; the title TextView is looked up on first access and cached without
 * synchronization.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

internal class ExternalShareListSectionViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    val sectionTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.title) }
}
