package com.meltarix.portal.navigationDrawer.viewmodel

import android.net.Uri

class PictureUriFetcher(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val email: String
) {
    /**
     * A null result means this address has no picture URI.
     */
    suspend fun fetch(): Uri? = viewModel.accountAvatarRepository.getUri(email)
}
