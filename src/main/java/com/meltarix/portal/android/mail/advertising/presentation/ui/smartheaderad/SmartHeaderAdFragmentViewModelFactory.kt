/*
 * Builds SmartHeaderAdFragmentViewModel instances for the ViewModelProvider, handing each one the
 * repositories, account manager, background dispatcher, time source and tracker captured at
 * construction. The provider calls create with the requested class, and any class this view model
 * cannot be assigned to is rejected.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

import kotlinx.coroutines.CoroutineDispatcher

internal class SmartHeaderAdFragmentViewModelFactory(
    private val inboxAdsRepository: InboxAdsRepository,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val accountManager: AccountManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val timeRetriever: TimeRetriever,
    private val tracker: Tracker
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the exact class or any supertype of it, such as ViewModel
        // itself, so the unchecked cast to T below holds for those requests.
        if (modelClass.isAssignableFrom(SmartHeaderAdFragmentViewModel::class.java)) {
            return SmartHeaderAdFragmentViewModel(
                inboxAdsRepository = inboxAdsRepository,
                remoteConfigsRepository = remoteConfigsRepository,
                accountManager = accountManager,
                backgroundDispatcher = backgroundDispatcher,
                timeRetriever = timeRetriever,
                tracker = tracker
            ) as T
        }
        // Reached for any other requested class, including unrelated ViewModel subclasses.
        throw IllegalArgumentException("Only SmartHeaderAdFragmentViewModel can be created by this factory")
    }
}
