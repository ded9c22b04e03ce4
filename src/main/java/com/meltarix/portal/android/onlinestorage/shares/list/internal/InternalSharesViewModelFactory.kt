/*
 * Builds the view model for the internal shares list by creating a SharesRepository from the held
 * context, account manager and IO dispatcher, then passing it with the other injected
 * collaborators to InternalSharesViewModel. The factory only keeps references. Each create call
 * builds fresh repository and helper objects, so view models made by the same factory share no
 * repository state.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper

import kotlin.coroutines.CoroutineContext

class InternalSharesViewModelFactory(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val ioDispatcher: CoroutineContext,
    private val cloudTrackerHelper: CloudAnalyticsHelper,
    private val developerPreferences: DeveloperPreferences,
    private val hostApi: HostApi
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new repository is built on every call, with its own ResourceHelper and
        // RepositoryHelper over the same context and account manager; the IO dispatcher is passed
        // through unchanged.
        val sharesRepository = SharesRepository(
            resourceHelper = ResourceHelper(context),
            onlineStorageAccountManager = onlineStorageAccountManager,
            repositoryHelper = RepositoryHelper(
                context,
                onlineStorageAccountManager
            ),
            context = context,
            ioDispatcher = ioDispatcher
        )
        // modelClass is never inspected, so every request yields an InternalSharesViewModel;
        // because of type erasure the cast to T is not checked here, and a request for another
        // class fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return InternalSharesViewModel(
            sharesRepository = sharesRepository,
            confirmationDialogEventBus = confirmationDialogEventBus,
            resourceOpenerDecider = resourceOpenerDecider,
            onlineStorageAccountManager = onlineStorageAccountManager,
            cloudTrackerHelper = cloudTrackerHelper,
            developerPreferences = developerPreferences,
            hostApi = hostApi
        ) as T
    }
}
