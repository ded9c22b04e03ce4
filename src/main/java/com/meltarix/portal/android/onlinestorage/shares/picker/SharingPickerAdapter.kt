/*
 * Shows a list of PickerItem entries in a RecyclerView, with app items as a title-and-icon row and
 * divider items as a plain row. setCompatibleApps fills the backing list. getItemViewType maps
 * each item's class to 0 or 1, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder reads the item back by position. Clicks on app rows go to the optional
 * listener.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R

internal class SharingPickerAdapter : RecyclerView.Adapter<SharingPickerViewHolder>() {

    /**
     * Direct edits to this list send no notify call, so only setCompatibleApps tells the view
     * about them.
     */
    val pickerItems: ArrayList<PickerItem> = ArrayList()

    var onPickerItemClickListener: OnPickerItemClickListener? = null

    override fun getItemCount() = pickerItems.size

    /**
     * Replaces the shown items and redraws the whole list.
     */
    fun setCompatibleApps(items: List<PickerItem>) {
        pickerItems.clear()
        pickerItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (pickerItems[position]) {
            is PickerItem.AppItem -> SHARE_ITEM
            is PickerItem.DividerItem -> OTHER_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingPickerViewHolder {
        return when (viewType) {
            // These literals must equal SHARE_ITEM and OTHER_ITEM; changing a constant alone would
            // reach the error branch.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_item_sharing_picker_app, parent, false)
                val title: TextView = view.findViewById(R.id.tv_title)
                val icon: ImageView = view.findViewById(R.id.iv_icon)
                SharingPickerViewHolder.App(view, title = title, icon = icon)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_item_sharing_picker_divider, parent, false)
                SharingPickerViewHolder.Divider(view)
            }
            else -> error("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: SharingPickerViewHolder, position: Int) {
        when (holder) {
            is SharingPickerViewHolder.App -> {
                // The cast holds because App holders are only created for view type 0, which only
                // AppItem positions return.
                val item = pickerItems[position] as PickerItem.AppItem

                holder.title.text = item.title
                holder.icon.setImageDrawable(item.iconDrawable)

                if (item.title.isEmpty()) {
                    // Clearing the listener matters because a recycled row may still hold one from
                    // an earlier item.
                    holder.itemView.setOnClickListener(null)
                } else {
                    holder.itemView.setOnClickListener {
                        // The listener is read at click time, so when it is null the click does
                        // nothing.
                        onPickerItemClickListener?.onPickerItemClicked(item)
                    }
                }
            }
            is SharingPickerViewHolder.Divider -> {
                // No need to bind anything.
            }
        }
    }

    companion object {
        const val SHARE_ITEM = 0
        const val OTHER_ITEM = 1
    }
}
