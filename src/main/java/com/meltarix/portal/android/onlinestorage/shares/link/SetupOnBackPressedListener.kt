package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.activity.OnBackPressedCallback

internal class SetupOnBackPressedListener(private val fragment: ExternalShareFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val navigationManager = fragment.viewModel.navigationManager
        // Back leaves one folder level and reloads it. At the top segment, or with no navigation
        // manager, the activity closes.
        if (navigationManager != null && navigationManager.navigationSegments.size > 1) {
            navigationManager.navigationSegments.pop()
            fragment.viewModel.requestFolderContent()
            return
        }
        fragment.requireActivity().finish()
    }
}
