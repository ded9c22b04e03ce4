/*
 * Compares two snapshots of the external share list for DiffUtil, so the adapter can apply only
 * the changed rows instead of rebinding everything. Sections match by their type's intValue and
 * resources match by share hash; a section never matches a resource. Two matching resources count
 * as unchanged only when their resource objects are equal. Otherwise the row is kept but rebound.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareListItemDiff(val oldList: List<ExternalShareListItem>, val newList: List<ExternalShareListItem>) :
        DiffUtil.Callback() {

    /**
     * For sections this repeats the identity test, so two matching headers are always treated as
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val currentItem = newList[newItemPosition]
        val previousItem = oldList[oldItemPosition]

        if (currentItem is ExternalShareListItem.Section && previousItem is ExternalShareListItem.Section){
            return currentItem.type.intValue == previousItem.type.intValue
        } else if (currentItem is ExternalShareListItem.Resource && previousItem is ExternalShareListItem.Resource){
            return currentItem.resource == previousItem.resource
        }
        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val currentItem = newList[newItemPosition]
        val previousItem = oldList[oldItemPosition]

        if (currentItem is ExternalShareListItem.Section && previousItem is ExternalShareListItem.Section){
            return currentItem.type.intValue == previousItem.type.intValue
        } else if (currentItem is ExternalShareListItem.Resource && previousItem is ExternalShareListItem.Resource){
            return previousItem.resource.shareHash == currentItem.resource.shareHash
        }
        return false
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
