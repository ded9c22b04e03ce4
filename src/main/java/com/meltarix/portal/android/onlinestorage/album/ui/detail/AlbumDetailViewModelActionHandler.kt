/*
 * Adapts the view model into a plain function, so each screen action is forwarded to onAction.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

class AlbumDetailViewModelActionHandler(private val viewModel: AlbumDetailViewModel) :
    (AlbumDetailScreen.Action) -> Unit {
        override fun invoke(action: AlbumDetailScreen.Action) {
            viewModel.onAction(action)
        }
    }
