/*
 * Loads a folder's children from the local store of the selected account and sorts them by the
 * folder's stored order, which is read on the IO dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import kotlinx.coroutines.withContext

internal suspend fun ExplorerRepository.getFolderContentFromDB(resourceId: String): List<Resource>? {
    // Suspends until the sort order has been read on the IO dispatcher.
    val sorOrder = withContext(ioDispatcher) {
        getSortOrderFromDB(resourceId)
    }
    // Throws when no account is selected. No children and no meta etag give null, while no
    // children with an etag give an empty sorted list.
    return accountManager.selectedAccount!!.let {
        resourceHelper.getChildrenResources(it.accountId, resourceId, null).let { resources ->
            if (resources.isEmpty() &&
                !ResourceHelper.hasMetaEtag(
                    resourceHelper.context,
                    resourceId,
                    accountManager.selectedAccount!!.accountId
                )
            ) null
            else ResourceListSorter.getSortedList(resources, sorOrder)
        }
    }
}
