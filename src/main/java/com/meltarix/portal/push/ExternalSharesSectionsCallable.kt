package com.meltarix.portal.push

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModel

import java.util.concurrent.Callable

/**
 * Builds one flat list: an ACTIVE header with active shares, then an EXPIRED header with expired
 * shares. A section without shares gets no header, so no shares yields an empty list.
 */
class ExternalSharesSectionsCallable(private val viewModel: ExternalSharesViewModel) : Callable<ArrayList<ExternalShareListItem>> {

    override fun call(): ArrayList<ExternalShareListItem> {
        val repo = viewModel.connectedSharesRepository

        val decider = repo.shareExpirityDecider

        // Orders by display name, breaking ties by expiry millis, then by public link URL.
        val comparator = compareBy<ConnectedShare> { it.displayName }.thenBy { it.shareExpirationMillis }.thenBy { it.publicLinkUrl }

        val resultList = ArrayList<ExternalShareListItem>()

        val allConnectedShares = repo.connectedShares

        val activeItems = allConnectedShares
            .filter { !decider.isExpired(it.shareExpirationMillis) }

        val expiredItems = allConnectedShares
            .filter { decider.isExpired(it.shareExpirationMillis) }

        if (activeItems.isNotEmpty()) {
            resultList.add(ExternalShareListItem.Section(SharesType.ACTIVE))
            val local = activeItems.sortedWith(comparator).map { item -> ExternalShareListItem.Resource(item) }
            resultList.addAll(local)
        }

        if (expiredItems.isNotEmpty()) {
            resultList.add(ExternalShareListItem.Section(SharesType.EXPIRED))
            val local = expiredItems.sortedWith(comparator).map { item -> ExternalShareListItem.Resource(item) }
            resultList.addAll(local)
        }

        return resultList
    }
}
