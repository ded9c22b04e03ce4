package com.meltarix.portal.android.onlinestorage.shares.list.modern.model

import com.meltarix.portal.android.onlinestorage.shares.list.modern.SharesOptions

interface NewShares {

    sealed interface Event {
        data object NoOp : Event
        /**
         * A plain class rather than a data object, so every ScrollToTop instance is unequal to
         * every other and repeated scroll requests stay distinct.
         */
        class ScrollToTop : Event
    }

    data class State(
        val tab: SharesOptions = SharesOptions.SHARED_BY_ME_TAB
    )

    sealed interface Action {
        data class TabSelected(val position: Int) : Action
        data object ScrollToTop : Action
        data class TrackPiEvent(
            val position: Int
        ) : Action
    }
}
