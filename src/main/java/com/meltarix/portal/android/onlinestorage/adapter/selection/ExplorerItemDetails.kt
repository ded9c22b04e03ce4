/*
 * Item details for the selection library: a list position plus the Resource whose resourceId is
 * the selection key.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ExplorerItemDetails(
    private val position: Int,
    val explorerItem: Resource?
) : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int = position

    /**
     * Null when there is no Resource, so that position has no selection key.
     */
    override fun getSelectionKey(): String? = explorerItem?.resourceId
}
