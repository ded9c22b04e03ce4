/*
 * Builds SearchActivityViewModel instances for a ViewModelProvider. It passes in the six
 * dependencies held by the factory, plus a SavedStateHandle made from the creation extras.
 * Requests for any other class are rejected.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import com.meltarix.portal.repository.SearchSuggestionsRepository
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase
import com.meltarix.portal.service.PersistentCommandEnqueuer

class SearchActivityViewModelFactory(
    private val searchRepo: SearchRepo,
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val searchStateDelegate: SearchStateDelegate,
    private val isSmartSearchAvailableUseCase: IsSmartSearchAvailableUseCase,
    private val searchMailResources: SearchMailResourcesManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // isAssignableFrom accepts SearchActivityViewModel or any supertype of it, such as
        // ViewModel, so the unchecked cast of the result to T holds.
        return if (modelClass.isAssignableFrom(SearchActivityViewModel::class.java)) {
            // Built from the extras that the provider supplies on each request, so every view
            // model created here gets its own handle.
            val savedStateHandle: SavedStateHandle = extras.createSavedStateHandle()
            SearchActivityViewModel(
                savedStateHandle = savedStateHandle,
                searchRepo = searchRepo,
                searchSuggestionsRepository = searchSuggestionsRepository,
                persistentCommandEnqueuer = persistentCommandEnqueuer,
                searchStateDelegate = searchStateDelegate,
                searchMailResources = searchMailResources,
                isSmartSearchAvailableUseCase = isSmartSearchAvailableUseCase,
            ) as T
        } else {
            // Reached for any other requested class, so this factory must only be given to
            // providers that ask for SearchActivityViewModel.
            throw IllegalArgumentException("Only SearchActivityViewModel can be created by this factory")
        }
    }
}
