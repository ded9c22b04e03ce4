/*
 * Maps adapter positions to resource ids and back, so the selection library stores selection as
 * string keys rather than positions.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

class ExplorerItemKeyProvider(val adapter: ResourceAdapter) :
    ItemKeyProvider<String>() {
    override fun getKey(position: Int): String = adapter.getItem(position).resourceId

    override fun getPosition(key: String): Int = adapter.getPosition(key)
}
