/*
 * Holds the views and helpers for one resource row in the external shares list. The adapter fills
 * every lateinit field when it creates the holder, except externalShareListItem, which it sets on
 * each bind. Reading a field before it is assigned throws UninitializedPropertyAccessException.
 * The holder also gives the selection library item details, pairing its current adapter position
 * with the bound item, and declares the callback that receives row and icon clicks.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.ShareStatusIcon
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareItemDetails
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper

class ExternalShareListViewHolder(
        view: View) : RecyclerView.ViewHolder(view), SelectionItemDetailsLookup.ItemDetailsExtractor {

    lateinit var onItemClickedListener: View.OnClickListener
    lateinit var contentContainer: ConstraintLayout
    lateinit var icon: ImageView
    lateinit var selectedStateBackground: View
    lateinit var name: TextView
    lateinit var guidelineStart: Guideline
    lateinit var info: TextView
    lateinit var shareStatus: ImageView
    lateinit var shareStatusIcon: ShareStatusIcon
    lateinit var divider: View
    lateinit var selectionCheckbox: ImageView
    /**
     * Assigned in onBindViewHolder; before the first bind, click handling and extractItemDetails
     * fail when they read it.
     */
    lateinit var externalShareListItem: ExternalShareListItem.Resource
    lateinit var shareExpirityDecider: ShareExpirityDecider
    lateinit var shareLabelsProvider: ShareLabelsProvider
    lateinit var iconHelper: IconHelper

    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        return ExternalShareItemDetails(this.bindingAdapterPosition, externalShareListItem)
    }

    interface OnItemClickListener {
        /**
         * clickedIcon is true when the tap hit the file icon and false for the rest of the row.
         */
        fun onItemClicked(shareListResourceItem: ExternalShareListItem.Resource, clickedIcon: Boolean)
    }
}
