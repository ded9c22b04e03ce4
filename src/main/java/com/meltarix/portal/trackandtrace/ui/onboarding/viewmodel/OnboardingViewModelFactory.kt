/*
 * Builds an OnboardingViewModel for one account. At construction it pulls every dependency it
 * passes on from the live application component. It reads the account's id, brand and country code
 * lazily on the first create call, so preferences must already hold that account. Any other
 * requested ViewModel class is rejected.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlinx.coroutines.Dispatchers

class OnboardingViewModelFactory(
    val accountUuid: String,
    val campaign: String?,
) : ViewModelProvider.Factory {

    /**
     * Resolved on first access, which happens in create when accountId and brand are read. The
     * non-null assertion throws if preferences has no account for accountUuid.
     */
    internal val account: Account by lazy {
        preferences.getAccount(accountUuid)!!
    }

    private val accountId: Long by lazy {
        account.accountId
    }

    private val brand: Int by lazy {
        account.brand
    }

    /**
     * A missing ISO country code becomes an empty string rather than null.
     */
    private val countryIso: String by lazy {
        account.countryCodeIso.orEmpty()
    }

    /**
     * These lateinit fields are filled in init. Reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    lateinit var networkWatcherWrapper: NetworkWatcherWrapper

    lateinit var preferences: Preferences

    lateinit var navigationDrawerManager: NavigationDrawerManager

    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    lateinit var onboardingScreenRepository: OnboardingScreenRepository

    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    lateinit var oneInboxSupportProvider: OneInboxSupportProvider

    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

    lateinit var featureManager: FeatureManager

    init {
        // The cast throws ClassCastException if the application component is any other
        // implementation, so this factory only works with the live component.
        val liveApplicationComponent =
            ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl

        // The lazy account values read preferences, which is set here during construction, so they
        // can only be read after init finishes.
        preferences = liveApplicationComponent.providePreferencesProvider.get()
        smartInboxPermissionStore = liveApplicationComponent.smartInboxPermissionStoreProvider.get()
        // Each factory creates its own NetworkWatcherWrapper instead of taking one from the
        // component, and gives it the application context.
        networkWatcherWrapper = NetworkWatcherWrapper().apply {
            context = liveApplicationComponent.provideApplicationContextProvider.get()
        }
        mailCommunicatorProvider =
            liveApplicationComponent.provideMailCommunicatorProvider.get()
        onboardingWizardConfigSharedPrefWrapper =
            liveApplicationComponent.onboardingWizardConfigSharedPrefWrapperProvider.get()
        // The screen repository wraps the flow repository returned by this call. The flow
        // repository field gets its own call to the same component method.
        onboardingScreenRepository =
            OnboardingScreenRepository(liveApplicationComponent.onboardingFlowRepository())
        onboardingFlowRepository = liveApplicationComponent.onboardingFlowRepository()
        navigationDrawerManager = liveApplicationComponent.navigationDrawerManagerProvider.get()
        featureManager = liveApplicationComponent.provideFeatureManagerProvider.get()
        oneInboxSupportProvider = liveApplicationComponent.oneInboxSupportProvider.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts OnboardingViewModel or any supertype of it passed as
        // modelClass, so the unchecked cast to T holds. Every other class ends in
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(OnboardingViewModel::class.java)) {
            // Arguments are positional and must match the OnboardingViewModel constructor order.
            // Dispatchers.IO is passed in as its dispatcher.
            OnboardingViewModel(
                accountUuid,
                accountId,
                smartInboxPermissionStore,
                networkWatcherWrapper,
                brand,
                countryIso,
                mailCommunicatorProvider,
                campaign,
                onboardingWizardConfigSharedPrefWrapper,
                onboardingScreenRepository,
                onboardingFlowRepository,
                Dispatchers.IO,
                preferences,
                navigationDrawerManager,
                oneInboxSupportProvider,
            ) as T
        } else {
            throw IllegalArgumentException("Only OnboardingViewModel can be created by this factory")
        }
    }
}
