/*
 * Pairs a LoadingState with a list-empty flag, both unchanged, as one shared suspend two-argument
 * function object.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.LoadingState

internal object LoadingStateBooleanPair : suspend (LoadingState, Boolean) -> Pair<LoadingState, Boolean> {
    override suspend fun invoke(
        state: LoadingState,
        listEmpty: Boolean,
    ): Pair<LoadingState, Boolean> = state to listEmpty
}
