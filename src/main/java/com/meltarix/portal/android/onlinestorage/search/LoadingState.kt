/*
 * Loading states: empty, error holding its throwable, and loading and done carrying preview flags.
 */
package com.meltarix.portal.android.onlinestorage.search

sealed class LoadingState {

    object EMPTY : LoadingState()

    data class Error(val exception: Throwable) : LoadingState()
    data class LOADING(val isPreviewJustLoaded: Boolean) : LoadingState()
    data class DONE(val isInitialLoadAfterPreview: Boolean) : LoadingState()
}
