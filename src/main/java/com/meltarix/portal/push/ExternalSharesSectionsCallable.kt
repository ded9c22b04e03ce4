/*
 * Builds the flat list for the external shares screen from the view model's repository. It splits
 * connected shares by whether their expiration millis count as expired, and emits each non-empty
 * group as a section header followed by its resources sorted with the chained comparator. The
 * active group always comes before the expired one.
 */
package com.meltarix.portal.push

import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepositoryCompareBy
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepositoryThenByExpiration
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepositoryThenByName
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModel

import java.util.concurrent.Callable

class ExternalSharesSectionsCallable(private val viewModel: ExternalSharesViewModel) : Callable<ArrayList<ExternalShareListItem>> {

    override fun call(): ArrayList<ExternalShareListItem> {
        val repo = viewModel.connectedSharesRepository

        // Orders by resource type, breaking ties by name, then by expiry millis.
        val comparator = ConnectedSharesRepositoryThenByExpiration(
            ConnectedSharesRepositoryThenByName(ConnectedSharesRepositoryCompareBy())
        )

        val resultList = ArrayList<ExternalShareListItem>()

        val allConnectedShares = repo.getConnectedShares()

        // Both filters use the same predicate, one negated, so each share lands in exactly one
        // group.
        val activeItems = allConnectedShares
            .filter { !ShareExpirityDecider.isExpired(it.shareExpirationMillis) }

        val expiredItems = allConnectedShares
            .filter { ShareExpirityDecider.isExpired(it.shareExpirationMillis) }

        // An empty group gets no header, and sorting stays within a group. For example, three
        // active shares and no expired ones give [Section(ACTIVE), Resource, Resource, Resource],
        // and an empty repository gives an empty list.
        if (activeItems.isNotEmpty()) {
            resultList.add(ExternalShareListItem.Section(SharesType.ACTIVE))
            val local = activeItems.map { item -> ExternalShareListItem.Resource(item) }.sortedWith(comparator)
            resultList.addAll(local)
        }

        if (expiredItems.isNotEmpty()) {
            resultList.add(ExternalShareListItem.Section(SharesType.EXPIRED))
            val local = expiredItems.map { item -> ExternalShareListItem.Resource(item) }.sortedWith(comparator)
            resultList.addAll(local)
        }

        return resultList
    }
}
