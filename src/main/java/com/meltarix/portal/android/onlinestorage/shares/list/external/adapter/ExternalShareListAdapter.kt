/*
 * Builds the external shares list from one flat list that mixes section headers with shared
 * resources, and inflates one of two row layouts depending on the item kind. The caller replaces
 * shares, getItemViewType picks a holder type from each item's kind, onCreateViewHolder creates
 * that holder, and onBindViewHolder fills it. Selection state is read from the SelectionChecker on
 * every bind, so a change in selection only shows after a rebind. Row clicks go through the
 * creator's listener, with a flag that tells whether the file icon was hit.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.ShareStatusIcon
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment

/**
 * RecyclerView adapter for the external shares list which supports selected items.
 */
class ExternalShareListAdapter constructor(
        private val externalShareListViewHolderCreator: ExternalSharesFragment.ShareListItemViewHolderCreator,
        private val selectionChecker: SelectionChecker<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current items in display order. Assigning a new list does not notify RecyclerView on its
     * own, so the caller must also trigger an update, for example with ExternalShareListItemDiff.
     */
    var shares: List<ExternalShareListItem> = ArrayList()

    /**
     * Indexes the list directly, so a position outside shares throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ExternalShareListItem {
        return shares[position]
    }

    override fun getItemCount(): Int {
        return shares.size
    }

    /**
     * A section uses its type's intValue as its id. A resource uses the hash of its share hash, so
     * it keeps the same id while its other fields change. Any other item kind gets -1.
     */
    override fun getItemId(position: Int): Long {
        val modelShare = getItem(position)
        return when (modelShare) {
            is ExternalShareListItem.Resource -> modelShare.resource.shareHash.hashCode().toLong()
            is ExternalShareListItem.Section -> modelShare.type.intValue.toLong()
            else -> -1L
        }
    }

    /**
     * Returns 1 for section headers and 0 for everything else; onCreateViewHolder receives this
     * number and handles exactly these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ExternalShareListItem.Section -> 1
            else -> 0
        }
    }

    /**
     * Gets the resources from share list items.
     *
     * @return List of all resource items, excluding sections, in this adapter.
     */
    fun getResourcesFromShareListItems(): ArrayList<ExternalShareListItem.Resource> {
        val resources = ArrayList<ExternalShareListItem.Resource>()
        // Keeps the order of shares; when there are no resources the result is an empty list.
        for (shareListItem in shares) {
            if (shareListItem is ExternalShareListItem.Resource) {
                resources.add(shareListItem)
            }
        }
        return resources
    }


    /**
     * A section row only sets the header text, at full opacity for ACTIVE and half opacity for any
     * other type, then returns early. Every other position is assumed to hold a resource and is
     * cast accordingly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItem(position) is ExternalShareListItem.Section) {
            val holder = holder as ExternalShareListSectionViewHolder
            val textView = holder.sectionTitle
            val shareListItem = getItem(position) as ExternalShareListItem.Section
            if (shareListItem.type == SharesType.ACTIVE) {
                textView.alpha = 1f
                textView.setText(R.string.cloud_shares_active)
            } else {
                textView.alpha = 0.5f
                textView.setText(R.string.cloud_shares_expired)
            }
            return
        }

        val holder = holder as ExternalShareListViewHolder
        val modelResource = getItem(position) as ExternalShareListItem.Resource

        val modelShare = getItem(position)
        // Selection is looked up with the list item itself, so the checker has to recognise the
        // same ExternalShareListItem.Resource objects that shares holds.
        val isSelected = this.selectionChecker.isSelected(modelShare)
        val listener = holder.onItemClickedListener
        val resource = modelResource.resource

        // In selection mode the content start guideline moves in by
        // GUIDELINE_MARGIN_IN_SELECTION_MODE pixels; outside selection mode it sits at 0.
        val iconGuideline = holder.guidelineStart
        (iconGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin =
            if (selectionChecker.isInSelectionMode()) GUIDELINE_MARGIN_IN_SELECTION_MODE else 0
        // Setting the layout params back on the view makes it request a new layout, which the
        // changed guideBegin needs in order to take effect.
        holder.guidelineStart.layoutParams = holder.guidelineStart.layoutParams

        // The holder keeps the bound item, so its click listener and extractItemDetails report the
        // resource currently in this row.
        holder.externalShareListItem = modelResource

        val name = holder.name
        val fileName = resource.name
        val shareExpiryMillis = resource.shareExpirationMillis
        name.text = fileName

        val shareStatusIcon = holder.shareStatusIcon
        shareStatusIcon.update(shareExpiryMillis, resource.hasPin)

        // Containers get the root system folder icon with no background; any other type gets a
        // file icon chosen from the resource name, drawn on a shaped background.
        val resourceType = ResourceType.getEnum(resource.resourceType)
        if (resourceType == ResourceType.CONTAINER) {
            holder.icon.setBackgroundResource(0)
            holder.icon.setImageResource(holder.iconHelper.getFolderIconRes(Contract.SystemFolder.ROOT))
        } else {
            holder.icon.setBackgroundResource(R.drawable.cloud_shape_icon_background)
            holder.icon.setImageResource(holder.iconHelper.getFileIconRes(resource.name, null))
        }

        // An empty label hides the info line entirely, so the line takes no space in the row.
        val shareExpirationLabel = holder.shareLabelsProvider.getShareExpirationFullText(shareExpiryMillis)
        holder.info.visibility = if (shareExpirationLabel != "") View.VISIBLE else View.GONE
        holder.info.text = shareExpirationLabel

        // Selected rows hide the divider and show the selected background and a checked icon;
        // unselected rows show the divider and an unchecked radio icon.
        holder.divider.visibility = if (isSelected) View.GONE else View.VISIBLE

        holder.selectionCheckbox.setImageResource(
                if (isSelected) R.drawable.cloud_ic_check_formular
                else R.drawable.cloud_ic_radio_button_unchecked)
        holder.selectedStateBackground.visibility = if (isSelected) View.VISIBLE else View.GONE

        // The icon gets the same listener as the row; that listener tells the two apart by
        // comparing the clicked view with holder.icon.
        holder.icon.setOnClickListener(listener)

        // Expired shares are dimmed to half opacity.
        holder.contentContainer.alpha = if (!ShareExpirityDecider.isExpired(shareExpiryMillis)) 1f else 0.5f

        // A selected row's body loses its click listener, so only taps on its icon reach
        // onItemClicked. On unselected rows, body taps are reported with clickedIcon set to false.
        holder.itemView.setOnClickListener(if (isSelected) null else listener)
    }

    /**
     * Payloads are ignored, so every partial update leads to a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        this.onBindViewHolder(holder, position)
    }

    /**
     * The second parameter carries the view type from getItemViewType, not an adapter position: 0
     * inflates a resource row, 1 inflates a section header, and any other value throws.
     */
    override fun onCreateViewHolder(group: ViewGroup, position: Int): RecyclerView.ViewHolder {
        when (position) {

            0 -> {

                val onItemClickListener = this.externalShareListViewHolderCreator.onItemClickListener

                val view = LayoutInflater.from(group.context)
                        .inflate(R.layout.cloud_row_base_file_list, group, false)
                val holder = ExternalShareListViewHolder(view)

                // Helpers come from the application component, and each holder gets its own new
                // ShareExpirityDecider.
                val applicationComponent = ComponentProvider.getApplicationComponent()
                holder.shareExpirityDecider = ShareExpirityDecider()
                holder.shareLabelsProvider = applicationComponent.shareLabelsProvider
                holder.iconHelper = applicationComponent.iconHelper()


                holder.contentContainer = view.findViewById(R.id.content_container)
                holder.icon = view.findViewById(R.id.file_entry_icon)
                holder.selectedStateBackground = view.findViewById(R.id.selected_cell_background)
                holder.name = view.findViewById(R.id.file_entry_name)
                holder.info = view.findViewById(R.id.file_entry_info)
                holder.shareStatus = view.findViewById(R.id.file_share_status)
                holder.guidelineStart = view.findViewById(R.id.guide_normal_content_start)
                holder.divider = view.findViewById(R.id.divider)
                holder.selectionCheckbox = view.findViewById(R.id.selection_checkbox)

                // The status icon uses the holder's decider and draws into the shareStatus view
                // found just above, so it has to be built after those lookups.
                holder.shareStatusIcon = ShareStatusIcon(
                        holder.shareExpirityDecider,
                        holder.shareStatus)

                // Clicks on the icon are reported separately from clicks on the rest of the row
                holder.onItemClickedListener = View.OnClickListener { target ->
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // Runs only while the holder has an adapter position; clicks on a holder
                        // that is not bound to a position are dropped.
                        onItemClickListener.onItemClicked(
                                holder.externalShareListItem,
                                target == holder.icon)
                    }
                }

                // onBindViewHolder replaces this default row listener on every bind.
                view.setOnClickListener(holder.onItemClickedListener)
                return holder
            }

            1 -> {

                val view = LayoutInflater.from(group.context)
                        .inflate(R.layout.cloud_item_share_list_section, group, false)
                return ExternalShareListSectionViewHolder(view)
            }

            else -> throw IllegalArgumentException("unknown view type $position")
        }

    }
}
