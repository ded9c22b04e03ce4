package com.meltarix.portal.ui.hostactivity

import ads_mobile_sdk.LoginInjectionHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.GradleModuleInitializer
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule_ProvideAccountManagerFactory
import com.meltarix.portal.android.mail.login.fedcm.data.AppInstallationTime
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMSharedLoginJump
import com.meltarix.portal.android.mail.login.fedcm.data.ServiceMapping
import com.meltarix.portal.android.mail.login.fedcm.domain.FedCMDisplayLogic
import com.meltarix.portal.android.mail.login.fedcm.domain.FedCMRepository
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromAllSourcesUseCase
import com.meltarix.portal.authentication.ott.getOttLoginUrl
import com.meltarix.portal.cloud.CloudPluginImpl
import com.meltarix.portal.consents.ConsentStorage
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.mobilebundle.HasMobileBundleCapabilityUseCase
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.splash.SplashScreenRepository
import kotlinx.coroutines.Dispatchers

/**
 * Viewmodelfactory without hilt.
 */
internal class HostActivityViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    private val mailSendingEventDispatcher: MailSendingEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    private val preferences: dagger.Lazy<Preferences>,
    private val getObligationFromAllSourcesUseCase: GetObligationFromAllSourcesUseCase,
    private val crashManager: CrashManager,
    private val alertCenterRepository: AlertCenterRepository,
    private val consentStorage: ConsentStorage,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val eueLegacyAccountCleanupUseCase: EueLegacyAccountCleanupUseCase,
    private val hasMobileBundleCapabilityUseCase: HasMobileBundleCapabilityUseCase,
    private val cloudPlugin: CloudPluginImpl,
    private val splashScreenRepository: SplashScreenRepository,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val navigationDrawerManager: NavigationDrawerManager,
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is never checked: this factory always builds a HostActivityViewModel
     * and casts it to T, so it must only be asked for that class.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        val mainDispatcherScheduler = Dispatchers.Default
        val ioScheduler = Dispatchers.IO
        // Resolving the lazy here defers creating Preferences until a view model is actually
        // requested; this local shadows the field for the rest of create.
        val preferences = preferences.get()
        // Every login-module dependency in the FedCM graph below comes from this one component, so
        // it has to be set up before the view model is requested.
        val loginComponent = LoginInjectionHolder.loginInjectionComponent
        val context = loginComponent.context

        // A new FedCMRepository graph is built on every create call, and the provider-backed
        // values (data store, time retriever, tracker) are fetched fresh each time.
        // createSavedStateHandle needs the extras to carry the saved-state owner, the view model
        // store owner and the view model key, so the factory has to be used through a
        // ViewModelProvider that supplies default creation extras.
        return HostActivityViewModel(
            smartInboxPermissionStore = smartInboxPermissionStore,
            attentionMessageSharedPreferences = attentionMessageSharedPreferences,
            featureManager = featureManager,
            ioScheduler = ioScheduler,
            mailSendingEventDispatcher = mailSendingEventDispatcher,
            mailQuotaHelper = mailQuotaHelper,
            preferences = preferences,
            getObligationFromAllSourcesUseCase = getObligationFromAllSourcesUseCase,
            crashManager = crashManager,
            alertCenterRepository = alertCenterRepository,
            fedCMRepository = FedCMRepository(
                jump = FedCMSharedLoginJump(
                    loginModuleInitializer = GradleModuleInitializer(
                        context = loginComponent.context,
                        accountManager = LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(
                            loginComponent.loginInjectionModule,
                        ),
                    ),
                    ottClient = OneTimeTokenProvider(OttClient.of(loginComponent.noRedirectOkHttpClient)),
                    loginModuleAdapter = loginComponent.loginModuleAdapter,
                    serviceMapping = ServiceMapping(
                        // Only WEB.DE and GMX have a FedCM login URL
                        getFedCMLoginUrls = AccountBrand.entries.associateWith {
                            // associateWith gives every brand a key, so brands without a FedCM URL
                            // map to null rather than being absent from the map.
                            when (it) {
                                AccountBrand.WEBDE -> context.getString(R.string.WEBDE_FedCM_url)
                                AccountBrand.GMX -> context.getString(R.string.GMX_FedCM_url)
                                else -> null
                            }
                        },
                        getOttLoginUrls = AccountBrand.entries.associateWith {
                            // The OTT login URL is resolved for every brand up front from the
                            // context's resources, not only for the brands that have a FedCM URL.
                            it.getOttLoginUrl(context)
                        },
                    ),
                ),
                fedCMDisplayLogic = FedCMDisplayLogic(
                    appInstallationTime = AppInstallationTime(
                        packageManager = context.packageManager,
                        packageName = context.packageName,
                    ),
                    fedCMDataStore = FedCMDataStore(preferencesProvider = loginComponent.fedCmDataStoreProvider.get()),
                    timeRetriever = loginComponent.timeRetrieverProvider.get(),
                ),
                accountManager = LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(
                    loginComponent.loginInjectionModule,
                ),
                fedCMFeatureToggle = loginComponent.fedCMFeatureToggle,
                tracker = loginComponent.provideTrackerProvider.get(),
            ),
            consentStorage = consentStorage,
            savedStateHandle = extras.createSavedStateHandle(),
            anaGeneralResolver = anaGeneralResolver,
            eueLegacyAccountCleanupUseCase = eueLegacyAccountCleanupUseCase,
            hasMobileBundleCapabilityUseCase = hasMobileBundleCapabilityUseCase,
            cloudPlugin = cloudPlugin,
            splashScreenRepository = splashScreenRepository,
            remoteConfigsRepository = remoteConfigsRepository,
            navigationDrawerManager = navigationDrawerManager,
        ) as T
    }
}
