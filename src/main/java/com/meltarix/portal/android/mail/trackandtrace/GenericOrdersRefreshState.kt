/*
 * Restarts generic order loading for an account. invoke resets the repo's paging callback to
 * offset 0, synchronises the given orders, and makes the LiveData follow the source that is
 * returned.
 */
package com.meltarix.portal.android.mail.trackandtrace

import androidx.lifecycle.LiveDataScope
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity

class GenericOrdersRefreshState(
    private val repo: TrackAndTraceRepo,
    private val accountUid: String,
    private val genericOrderIds: Set<GenericOrderMetaEntity>
) {

    suspend operator fun invoke(scope: LiveDataScope<List<GenericOrder?>>) {
        // When boundaryCallback is null, the ?. calls skip both resets and only the sync runs.
        repo.boundaryCallback?.isEndReached = false
        repo.boundaryCallback?.currentOffset = 0

        val newSource = repo.synchroniseGenericOrders(accountUid, genericOrderIds)

        // we want to keep an eye on future changes to the data set
        scope.emitSource(newSource)
    }
}
