/*
 * Item click listener that also receives more-action taps with the item's position, Resource and
 * the PopupMenu to show.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import androidx.appcompat.widget.PopupMenu
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

interface OnItemClickActionsListener : AbstractResourceViewHolder.OnItemClickListener {
    fun onMoreClicked(position: Int, resource: Resource, popupMenu: PopupMenu)
}
