/*
 * Creates SmartInboxSettingsViewModel instances for the account identified by accountUuid. The
 * init block takes shared services from the application component. Account-derived values (id,
 * brand, country) are read lazily from Preferences on the first create call and reused afterwards.
 * create passes all of these, plus Dispatchers.IO, to the view model and rejects any other class.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import kotlinx.coroutines.Dispatchers

internal class SmartInboxSettingsViewModelFactory(
    private val accountUuid: String
) : ViewModelProvider.Factory {

    /**
     * These are assigned in init, which runs during construction, so they are set before create
     * can read them.
     */
    private lateinit var preferences: Preferences
    private lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    private lateinit var networkWatcherWrapper: NetworkWatcherWrapper
    private lateinit var mailCommunicatorProvider: MailCommunicatorProvider
    private lateinit var navigationDrawerManager: NavigationDrawerManager
    private lateinit var oneInboxRepository: OneInboxRepository
    private lateinit var applicationHelper: ApplicationHelper
    private lateinit var oneInboxSupportProvider: OneInboxSupportProvider

    /**
     * Looked up once, this is null when Preferences has no account for accountUuid.
     */
    private val account: Account? by lazy {
        preferences.getAccount(accountUuid)
    }
    /**
     * Without an account, brand falls back to 4, countryIso to an empty string and accountId to
     * -1.
     */
    private val brand: Int by lazy {
        account?.brand ?: 4
    }
    private val countryIso: String by lazy {
        account?.countryCodeIso.orEmpty()
    }
    private val accountId: Long by lazy {
        account?.accountId ?: -1L
    }

    init {
        // dependencies are taken straight from the application component's providers
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        preferences = applicationComponent.providePreferencesProvider.get()
        smartInboxPermissionStore = applicationComponent.smartInboxPermissionStoreProvider.get()
        // Each factory builds its own NetworkWatcherWrapper and gives it the application context.
        networkWatcherWrapper = NetworkWatcherWrapper().apply {
            context = applicationComponent.provideApplicationContextProvider.get()
        }
        applicationComponent.timeRetrieverProvider.get()
        mailCommunicatorProvider = applicationComponent.provideMailCommunicatorProvider.get()
        applicationComponent.provideFeatureManagerProvider.get()
        navigationDrawerManager = applicationComponent.navigationDrawerManagerProvider.get()
        oneInboxRepository = applicationComponent.provideOneInboxRepositoryProvider.get()
        applicationHelper = applicationComponent.applicationHelperProvider.get()
        oneInboxSupportProvider = applicationComponent.oneInboxSupportProvider.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, so those requests get
        // a SmartInboxSettingsViewModel too, and the unchecked cast to T relies on this check.
        if (modelClass.isAssignableFrom(SmartInboxSettingsViewModel::class.java)) {
            return SmartInboxSettingsViewModel(
                accountUuid,
                accountId,
                brand,
                smartInboxPermissionStore,
                networkWatcherWrapper,
                countryIso,
                preferences,
                mailCommunicatorProvider,
                Dispatchers.IO,
                oneInboxSupportProvider,
                navigationDrawerManager,
                oneInboxRepository,
                applicationHelper
            ) as T
        }

        // Any other class throws instead of returning a view model.
        throw IllegalStateException("Only SmartInboxSettingsViewModel can be created by this factory")
    }
}
