/*
 * Declares a ViewModelProvider.Factory that can also build its view model from a caller-supplied
 * SavedStateHandle.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface ViewModelAssistedFactory<T : ViewModel> : ViewModelProvider.Factory {

    fun create(handle: SavedStateHandle): SecurityVerificationViewModel
}
