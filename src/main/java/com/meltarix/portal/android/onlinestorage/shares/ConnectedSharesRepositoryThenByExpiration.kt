/*
 * Third key of the share list ordering: type and name come from the wrapped
 * ConnectedSharesRepositoryThenByName, and ties are settled by expiration.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ConnectedSharesRepositoryThenByExpiration(
    private val thenBy: ConnectedSharesRepositoryThenByName
) : Comparator<ExternalShareListItem.Resource> {
    override fun compare(a: ExternalShareListItem.Resource, b: ExternalShareListItem.Resource): Int {
        val previousResult = thenBy.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // Sorts in ascending order, so -1 (never expires) comes before any real timestamp.
        return a.resource.shareExpirationMillis.compareTo(b.resource.shareExpirationMillis)
    }
}
