/*
 * Builds HostActivityViewModel by hand, without Hilt, by combining the services held in the
 * factory's constructor with objects taken from the login module's injection holder each time a
 * view model is requested. The constructor-held services are passed straight through to the view
 * model. The FedCM pieces are assembled inside create: a login-jump helper with brand-to-URL maps,
 * display logic based on the app installation time and a data store, and the account manager and
 * tracker. The saved-state handle is derived from the creation extras that the ViewModelProvider
 * hands to create.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.GradleModuleInitializer
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.di.LoginInjectionHolder
import com.meltarix.portal.android.mail.login.fedcm.data.AppInstallationTime
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMSharedLoginJump
import com.meltarix.portal.android.mail.login.fedcm.data.ServiceMapping
import com.meltarix.portal.android.mail.login.fedcm.di.fedCMDataStore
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
     * modelClass is never inspected; the result is always a HostActivityViewModel, cast unchecked
     * to T. The factory must therefore only be asked for HostActivityViewModel, or the caller gets
     * a ClassCastException where it uses the result. Each call builds the whole FedCM object graph
     * again but reuses the constructor-held services.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Dispatchers.IO becomes the view model's backgroundDispatcher. It is a shared pool, so
        // nothing has to be shut down when the view model is cleared.
        val ioScheduler = Dispatchers.IO
        // Calling get on the dagger.Lazy resolves Preferences only now, on the first create,
        // rather than when the factory is built. Later calls on the same Lazy return the same
        // instance. The local shadows the field, so the view model receives the resolved object
        // and not the Lazy wrapper.
        val preferences = preferences.get()
        // Every login-module dependency in the FedCM graph below comes from the initializer that
        // set up the login module, so it has to be set up before the view model is requested.
        val loginComponent = LoginInjectionHolder.loginInjectionComponent
        // This single context serves several purposes. It reads the WEB.DE and GMX FedCM URL
        // strings and resolves each brand's OTT login URL; brands whose lookup returns null are
        // dropped by mapNotNull, so serviceUrlMap can hold fewer entries than AccountBrand has. It
        // also supplies the package manager and package name for the installation-time check, the
        // fedCMDataStore extension, and the GradleModuleInitializer.
        val context = loginComponent.context
        // The account manager is resolved once here. The same object then goes both to
        // GradleModuleInitializer, as the access-token provider factory, and to FedCMRepository,
        // so the two work against one instance within this view model.
        val accountManager = loginComponent.accountManager.get()

        // A new FedCMRepository graph is built on every create call.
        // createSavedStateHandle needs the extras to carry the saved-state owner, the view model
        // store owner and the view model key, so the factory has to be used through a
        // ViewModelProvider that supplies default creation extras.
        return HostActivityViewModel(
            smartInboxPermissionStore = smartInboxPermissionStore,
            attentionMessageSharedPreferences = attentionMessageSharedPreferences,
            featureManager = featureManager,
            backgroundDispatcher = ioScheduler,
            mailSendingEventDispatcher = mailSendingEventDispatcher,
            mailQuotaHelper = mailQuotaHelper,
            preferences = preferences,
            getObligationFromAllSourcesUseCase = getObligationFromAllSourcesUseCase,
            crashManager = crashManager,
            alertCenterRepository = alertCenterRepository,
            fedCMRepository = FedCMRepository(
                fedCMSharedLoginJump = FedCMSharedLoginJump(
                    accessTokenProviderFactory = GradleModuleInitializer(context, accountManager),
                    oneTimeTokenProvider = OneTimeTokenProvider(OttClient.of(loginComponent.nonRedirectOkHttpClient)),
                    loginModuleAdapter = loginComponent.mailLoginAdapter,
                    serviceMapping = ServiceMapping(
                        // Only WEB.DE and GMX have a FedCM login URL
                        jumpUrlMap = linkedMapOf(
                            AccountBrand.WEBDE to context.getString(R.string.WEBDE_FedCM_url),
                            AccountBrand.GMX to context.getString(R.string.GMX_FedCM_url),
                        ),
                        // The OTT login URL of every brand that has one.
                        serviceUrlMap = LinkedHashMap(
                            AccountBrand.entries.mapNotNull { brand -> brand.getOttLoginUrl(context)?.let { brand to it } }.toMap(),
                        ),
                    ),
                ),
                fedCMDisplayLogic = FedCMDisplayLogic(
                    appInstallationTime = AppInstallationTime(
                        pm = context.packageManager,
                        packageName = context.packageName,
                    ),
                    fedCMDataStore = FedCMDataStore(context.fedCMDataStore),
                    timeRetriever = TimeRetriever(),
                ),
                accountManager = accountManager,
                fedCMFeatureToggle = loginComponent,
                tracker = loginComponent.tracker.get(),
            ),
            consentStorage = consentStorage,
            savedStateHandle = extras.createSavedStateHandle(),
            resolver = anaGeneralResolver,
            eueLegacyAccountCleanupUseCase = eueLegacyAccountCleanupUseCase,
            hasMobileBundleCapabilityUseCase = hasMobileBundleCapabilityUseCase,
            cloudPlugin = cloudPlugin,
            splashScreenRepository = splashScreenRepository,
            remoteConfigsRepository = remoteConfigsRepository,
            manager = navigationDrawerManager,
        ) as T
    }
}
