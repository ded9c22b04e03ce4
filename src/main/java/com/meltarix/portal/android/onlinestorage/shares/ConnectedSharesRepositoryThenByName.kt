/*
 * Second key of the share list ordering: resource type comes from the wrapped
 * ConnectedSharesRepositoryCompareBy, and equal types are ordered by name.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

import java.util.Locale

class ConnectedSharesRepositoryThenByName(private val thenBy: ConnectedSharesRepositoryCompareBy) :
    Comparator<ExternalShareListItem.Resource> {
    override fun compare(a: ExternalShareListItem.Resource, b: ExternalShareListItem.Resource): Int {
        val previousResult = thenBy.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // Both names are lowercased with the device locale, so "Beta" and "beta" compare as equal
        // and fall through to the next key.
        return a.resource.name.lowercase(Locale.getDefault())
            .compareTo(b.resource.name.lowercase(Locale.getDefault()))
    }
}
