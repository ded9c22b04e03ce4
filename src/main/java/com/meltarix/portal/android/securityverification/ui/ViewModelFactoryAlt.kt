/*
 * Adapts a ViewModelAssistedFactory to AndroidX's saved-state factory, so the framework creates
 * the SavedStateHandle from the owner and defaultArgs and then hands it to the wrapped factory.
 */
package com.meltarix.portal.android.securityverification.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelFactoryAlt<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and modelClass are ignored: every request gets the wrapped factory's view model,
        // cast to T without a runtime check.
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(handle) as T
    }
}
