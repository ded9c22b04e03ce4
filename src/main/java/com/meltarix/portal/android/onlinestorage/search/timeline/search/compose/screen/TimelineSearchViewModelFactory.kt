/*
 * Lets the lifecycle library create the timeline search view model by taking an instance from the
 * injected provider. Requests for any other class fail with IllegalArgumentException.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class TimelineSearchViewModelFactory(
    val viewModelProvider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of TimelineSearchViewModel, such as
        // ViewModel itself.
        return if (modelClass.isAssignableFrom(TimelineSearchViewModel::class.java)) {
            viewModelProvider.get() as T
        } else {
            throw IllegalArgumentException("Unsupported ViewModel: ${modelClass.canonicalName}")
        }
    }
}
