/*
 * Creates LooksDropDownAppBarViewModel for a ViewModelProvider, passing along the six dependencies
 * the factory was built with. A request for any other class fails with an error.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiStateProvider
import com.meltarix.portal.repository.OneInboxDropdownStateRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.tracking.AccountIdHelper

class LooksDropDownAppBarViewModelFactory(
    val oneInboxDropdownStateRepository: OneInboxDropdownStateRepository,
    val selectedStateRepository: SelectedStateRepository,
    val oneInboxRepository: OneInboxRepository,
    val appBarInteractionCarrier: AppBarInteractionCarrier,
    val accountIdHelper: AccountIdHelper,
    val profileAvatarUiStateProvider: ProfileAvatarUiStateProvider
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true for the view model's own class and for any supertype of it, such as
     * ViewModel, so those requests also get this type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast cannot be checked at runtime because T is erased. Correctness rests on the
        // isAssignableFrom check above it.
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(LooksDropDownAppBarViewModel::class.java) -> {
                // A new instance is built on each call. oneInboxRepository is passed as repository
                // and profileAvatarUiStateProvider as provider.
                LooksDropDownAppBarViewModel(
                    oneInboxDropdownStateRepository = oneInboxDropdownStateRepository,
                    selectedStateRepository = selectedStateRepository,
                    repository = oneInboxRepository,
                    appBarInteractionCarrier = appBarInteractionCarrier,
                    accountIdHelper = accountIdHelper,
                    provider = profileAvatarUiStateProvider,
                ) as T
            }

            else -> error("Unknown ViewModel class")
        }
    }
}
