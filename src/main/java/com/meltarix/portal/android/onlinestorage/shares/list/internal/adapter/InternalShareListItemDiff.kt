/*
 * Tells DiffUtil how two snapshots of the internal share list differ, so the adapter can apply
 * item-level changes instead of redrawing everything. Identity is checked first: resource rows
 * match by resourceId, section headers match by type, and an entry never matches one of the other
 * kind. Only for pairs that match does DiffUtil then ask whether the contents changed, which
 * compares the displayed resource fields.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

class InternalShareListItemDiff(
    private val oldList: List<InternalShareListItem>,
    private val newList: List<InternalShareListItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The as? cast yields null when the old entry is of the other kind, and the elvis turns
        // that into false.
        return when (val newItem = newList[newItemPosition]) {
            is InternalShareListItem.Resource ->
                (
                    oldList[oldItemPosition] as? InternalShareListItem.Resource
                    )?.let { oldItem ->
                        oldItem.resource.resourceId == newItem.resource.resourceId
                    } ?: false

            is InternalShareListItem.Section ->
                (
                    oldList[oldItemPosition] as? InternalShareListItem.Section
                    )?.let { oldItem ->
                        newItem.type.intValue == oldItem.type.intValue
                    } ?: false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val newItem = newList[newItemPosition]) {
            is InternalShareListItem.Resource ->
                (
                    oldList[oldItemPosition] as? InternalShareListItem.Resource
                    )?.let {
                        // Any difference in the compared fields marks the row as changed, so it
                        // gets rebound.
                        val new = newItem.resource
                        val old = it.resource
                        // && binds tighter than ||, so creation time and size are compared only
                        // for non-containers; a folder whose size goes from 10 to 20, with
                        // everything else equal, still counts as unchanged.
                        new.name == old.name &&
                            new.systemFolder == old.systemFolder &&
                            new.thumbnailUri == old.thumbnailUri &&
                            new.eTag == old.eTag &&
                            new.isKeepOffline == old.isKeepOffline &&
                            new.isFile == old.isFile &&
                            new.isContainer == old.isContainer &&
                            new.isShared == old.isShared &&
                            new.hasSharePin == old.hasSharePin &&
                            new.shareExpirationDateMillis ==
                            old.shareExpirationDateMillis &&
                            new.modificationMillis == old.modificationMillis &&
                            (
                                new.isContainer || new.creationMillis ==
                                    old.creationMillis &&
                                    new.size == old.size
                                )
                    } ?: false

            is InternalShareListItem.Section ->
                (
                    oldList[oldItemPosition] as? InternalShareListItem.Section
                    )?.let {
                        // A section carries nothing beyond its type, so a matching type means
                        // unchanged content.
                        it.type.intValue == newItem.type.intValue
                    } ?: false
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
