package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * The view model provider factory for [SpotlightController], to be able to inject the [Tracker].
 */
class SpotlightControllerViewModelFactory(
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    /**
     * Create the [SpotlightController] with the given [modelClass] to create an instance
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SpotlightController::class.java)) {
            // The isAssignableFrom check passed, so the unchecked cast matches T.
            SpotlightController(tracker) as T
        } else {
            // Only SpotlightController can be created by this factory.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
