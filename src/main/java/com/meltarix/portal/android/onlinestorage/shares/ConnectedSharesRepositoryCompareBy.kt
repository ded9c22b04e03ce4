/*
 * Orders external share list resources by resource type only; it is the first key that
 * ConnectedSharesRepositoryThenByName builds on.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ConnectedSharesRepositoryCompareBy : Comparator<ExternalShareListItem.Resource> {
    override fun compare(a: ExternalShareListItem.Resource, b: ExternalShareListItem.Resource) =
        a.resource.resourceType.compareTo(b.resource.resourceType)

}
