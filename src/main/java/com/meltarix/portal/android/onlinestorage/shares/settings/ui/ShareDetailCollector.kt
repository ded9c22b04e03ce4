package com.meltarix.portal.android.onlinestorage.shares.settings.ui

internal class ShareDetailCollector(
    private val fragment: ShareGeneralSettingsFragment
) {
    // The share detail is a StateFlow, so collecting it never completes.
    suspend fun collectShareDetail(){
        // Suspends for as long as the flow emits; cancelling the calling coroutine stops the
        // binding.
        fragment.generalViewModel.shareDetail.collect { fragment.bindShareDetail(it) }
    }
}
