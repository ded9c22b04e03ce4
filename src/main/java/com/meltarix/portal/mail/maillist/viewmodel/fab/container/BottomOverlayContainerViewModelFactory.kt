/*
 * Builds BottomOverlayContainerViewModel for a ViewModelProvider: asking for that class or one of
 * its supertypes yields a new no-argument instance, and any other class throws
 * IllegalArgumentException.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BottomOverlayContainerViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(BottomOverlayContainerViewModel::class.java)) {
            BottomOverlayContainerViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
