/*
 * Builds SharesViewModel with the supplied analytics helper whenever a view model is requested
 * through this factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SharesViewModelFactory(
    private val sharesAnalyticsHelper: SharesAnalyticsHelper,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SharesViewModel(sharesAnalyticsHelper) as T
    }
}
