/*
 * Shows mail headers in a RecyclerView, with one inflated row per entry in headerList, each row
 * showing the key and the value.
 */
package com.meltarix.portal.mailview.mailheader

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mailview.R

class RfcHeaderFragmentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, and the adapter sends no change notifications of its own.
     */
    val headerList = ArrayList<RfcHeader>()

    override fun getItemCount(): Int {
        return headerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header = headerList[position]
        // The cast holds because onCreateViewHolder creates only this holder type.
        with(holder as RfcHeaderItemViewHolder) {
            with(headerKey) {
                // An empty key hides the key view, so the row shows only the value.
                isVisible = header.key.isNotEmpty()
                text = header.key
            }
            headerValue.text = header.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val headerItemView = RfcHeaderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rfc_header_list_item, parent, false))
        return headerItemView
    }
}
