package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/**
 * Empty and Done both mean loading succeeded, told apart only by whether the list has items.
 */
internal sealed class LoadingState {
    /**
     * List is being initially loaded.
     */
    data object Loading : LoadingState()

    /**
     * Loading was done without errors but list is empty.
     */
    data object Empty : LoadingState()

    /**
     * Loading was done without errors but list is not empty.
     */
    data object Done : LoadingState()

    /**
     * Unknown error while getting list.
     */
    data object Error : LoadingState()
}
