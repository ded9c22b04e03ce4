/*
 * Unpacks a LoadingState and list-empty flag pair and passes both, in that order, to the
 * fragment's setListState.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.LoadingState

internal class SetListStateLambda(
    private val fragment: TimelineFragment,
) {
    suspend operator fun invoke(pair: Pair<LoadingState, Boolean>) {
        val (state, listEmpty) = pair
        fragment.setListState(state, listEmpty)
    }
}
