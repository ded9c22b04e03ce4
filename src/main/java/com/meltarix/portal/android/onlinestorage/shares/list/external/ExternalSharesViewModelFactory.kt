/*
 * Builds the external-shares view model for ViewModelProvider from dependencies handed to its
 * constructor. Each call to create makes a new ConnectedSharesRepository from four of those
 * dependencies. It then passes that repository, along with the remaining dependencies, into the
 * view model. The same ExternalShareAlteredEventBus instance goes to both the repository and the
 * view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus

class ExternalSharesViewModelFactory(
    private val shareExpirityDecider: ShareExpirityDecider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val userInfoRepository: UserInfoRepository,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val developerPreferences: DeveloperPreferences,
    private val hostApi: HostApi
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also passes when the requested class is a supertype such as ViewModel
     * itself. In that case an ExternalSharesViewModel is still returned.
     */
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(ExternalSharesViewModel::class.java)) {
            // A fresh repository is created on every call, so two view models made by this factory
            // never share one.
            val repository = ConnectedSharesRepository(
                onlineStorageAccountManager,
                shareExpirityDecider,
                externalShareAlteredEventBus,
                userInfoRepository
            )
            // The cast is unchecked. It holds because the check above guarantees that T is
            // ExternalSharesViewModel or one of its supertypes.
            return ExternalSharesViewModel(
                repository,
                externalShareAlteredEventBus,
                confirmationDialogEventBus,
                eventBusToRxJavaConverter,
                developerPreferences,
                hostApi
            ) as T
        }
        // Any other requested class is rejected here, so a wrong factory fails at view-model
        // creation time.
        throw IllegalArgumentException(
            c.canonicalName + " is not assignable from SharedWithMeViewModel"
        )
    }
}
