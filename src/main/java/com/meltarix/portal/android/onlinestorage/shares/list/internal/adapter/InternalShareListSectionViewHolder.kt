/*
 * Holds the title view of a section header row in the internal shares list.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

class InternalShareListSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up on first access and then cached, without locking.
     */
    val sectionTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<TextView>(R.id.title)
    }
}
