/*
 * Defines the story screen's contract: the actions it takes in, the one-shot close events it
 * emits, and the state it displays.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object StoryScreen {
    sealed interface Action {
        data object OnCloseClicked : Action
        data object OnAutoAdvance : Action
        data object OnTapPrevious : Action
        data object OnTapNext : Action
        data object OnOpened : Action
    }

    sealed interface Event {
        data object Close : Event
        data object CloseWithError : Event
    }

    /**
     * currentIndex selects an entry of items; Initial pairs an empty list with index 0, so no item
     * exists at that index until items is non-empty.
     */
    data class State(val title: String, val items: ImmutableList<String>, val currentIndex: Int) {
        companion object {
            val Initial: State = State("", persistentListOf(), 0)
        }
    }
}
