/*
 * Creates a NewSharesViewModel with the supplied tracker for any requested modelClass and casts it
 * to T without checking the class.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class NewSharesViewModelFactory(
    val tracker: Tracker
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewSharesViewModel(
            tracker = tracker
        ) as T
    }
}
