/*
 * Models the stages of a smart search as a parcelable sealed hierarchy, so the current stage can
 * be saved and restored with Android instance state.
 */
package com.meltarix.portal.model

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

sealed class SmartSearchState: Parcelable {

    @Parcelize
    data object Initial: SmartSearchState()

    @Parcelize
    data object Searching: SmartSearchState()

    /**
     * Pairs the matched remote mail uids with the text answer shown beside them.
     */
    @Parcelize
    data class Success(
        val remoteMailUids: ImmutableList<String>,
        val textualResponse: TextualResponseState
    ): SmartSearchState()

    @Parcelize
    data object EmptyResult: SmartSearchState()
}
