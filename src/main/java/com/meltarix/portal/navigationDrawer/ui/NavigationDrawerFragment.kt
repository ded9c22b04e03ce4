/*
 * Hosts the navigation drawer: it fills its dependencies from the application component, builds
 * the drawer view model and renders the drawer in a Compose view. Lifecycle order matters here:
 * onAttach fills the lateinit collaborators, then onCreate builds the view model, restores saved
 * tab state, registers the purchase launcher and starts collecting view model events. onCreateView
 * only reads what those two steps set up. Premium clicks from the banner and from the Compose
 * drawer both lead to onPremiumClick. That method checks upsell eligibility, builds a purchase
 * request and starts the purchase screen through the shared launcher.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.esim.EsimModule
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelImpl
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelImpl.NavigationDrawerEvent
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.worker.PacsRequestWorker
import dagger.internal.Preconditions
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements OnBannerClickListener, so a banner tap goes into the same premium flow as the
 * drawer's upsell entry.
 */
class NavigationDrawerFragment : Fragment(), OnBannerClickListener {

    /**
     * Set in onCreate, not onAttach, so it is only usable from onCreate onward.
     */
    lateinit var navigationDrawerViewModelImpl: NavigationDrawerViewModelImpl

    lateinit var pinLockManager: PinLockManager

    lateinit var iapEntryPointDataCreator: IAPEntryPointDataCreator

    lateinit var selectedStateRepository: SelectedStateRepository

    lateinit var crashManager: CrashManager

    lateinit var navigationFactory: PremiumProvisionNavigationFactory

    lateinit var upsellFeature: UpsellFeature

    lateinit var anaDispatcher: AnaDispatcher

    lateinit var externalUrlLauncher: ExternalUrlLauncher

    lateinit var trackerHelper: MailModuleTracker

    /**
     * Written to the saved state bundle under CURRENT_TAB_KEY and read back in onCreate when the
     * fragment is recreated.
     */
    var currentSelectItemId = 0

    /**
     * Starts empty on a fresh fragment and is replaced by the saved array in onCreate if one was
     * stored under CONTAINER_KEY.
     */
    var savedStateSparseArray = SparseArray<Fragment.SavedState>()

    /**
     * Used by the ana dispatch, by onPremiumClick, and by the callback that queues worker requests
     * after a purchase.
     */
    lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Uses the canonical class name, so the tag is the fully qualified name of this fragment.
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName

        private const val CONTAINER_KEY = "ContainerKey"
        private const val CURRENT_TAB_KEY = "CurrentTabKey"
        // Under this key onSaveInstanceState always stores true, so any recreation from saved
        // state triggers selectedStateRepository.restoreState().
        private const val BUNDLE_MF_RESTORE = "NavigationDrawerFragment.ForceSetRestoredFolder"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the application component is not the live Dagger
        // implementation.
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        trackerHelper = applicationComponent.mailModuleTrackerProvider.get()
        pinLockManager = applicationComponent.pinLockManagerProvider.get()
        selectedStateRepository = applicationComponent.provideSelectedStateRepositoryProvider.get()
        iapEntryPointDataCreator = applicationComponent.iAPEntryPointDataCreator()
        crashManager = applicationComponent.provideCrashManagerProvider.get()
        // Keeps a reference to the AnaDispatcher object itself, not to a new instance.
        anaDispatcher = AnaDispatcher
        externalUrlLauncher = ExternalUrlLauncher()
        navigationFactory =
            applicationComponent.premiumProvisionNavigationFactoryImplProvider.get() as PremiumProvisionNavigationFactory
        upsellFeature = applicationComponent.bindUpsellFeatureProvider.get()
    }

    override fun onBannerClicked() {
        onPremiumClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the factory the saved bundle when one exists; on first creation it gets the
        // fragment arguments instead.
        val viewModelsFactory = NavigationDrawerViewModelFactory(this, savedInstanceState ?: arguments)

        // Dependencies of the view model factory, resolved from the application component
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        // Every factory property must be set before the ViewModelProvider.get call below, because
        // the factory may build the view model at that moment.
        viewModelsFactory.context = applicationComponent.provideApplicationContextProvider.get()
        viewModelsFactory.payMailManager = applicationComponent.providePayMailManagerProvider.get()
        viewModelsFactory.preferences = applicationComponent.providePreferencesProvider.get()
        viewModelsFactory.trackerHelper = applicationComponent.mailModuleTrackerProvider.get()
        viewModelsFactory.iapWrapper = IapWrapper
        viewModelsFactory.entryPointManager = applicationComponent.provideEntryPointManagerProvider.get()
        viewModelsFactory.featureManager = applicationComponent.provideFeatureManagerProvider.get()
        // A new repository is built each time onCreate runs, but the factory only uses it when no
        // view model of this type already exists for the fragment.
        viewModelsFactory.drawerAccountListRepo = DrawerAccountListRepo(
            applicationComponent.provideBackgroundDispatcherProvider.get(),
            applicationComponent.providePreferencesProvider.get(),
            applicationComponent.provideFolderRepositoryProvider.get(),
            applicationComponent.provideApplicationContextProvider.get()
        )
        viewModelsFactory.navigationDrawerRepo = DefaultNavigationDrawerRepo(
            applicationComponent.provideRoomMailDatabaseProvider.get(),
            applicationComponent.provideApplicationContextProvider.get()
        )
        viewModelsFactory.pinLockManager = applicationComponent.pinLockManagerProvider.get()
        viewModelsFactory.smartInboxPermissionStore = applicationComponent.smartInboxPermissionStoreProvider.get()
        viewModelsFactory.commandEnqueuer =
            applicationComponent.persistentCommandEnqueuerProvider.get() as PersistentCommandEnqueuer
        viewModelsFactory.commandsProvider = applicationComponent.commandsProvider.get()
        viewModelsFactory.spinnerStateManager = applicationComponent.providesSpinnerStateManagerProvider.get()
        viewModelsFactory.navigationDrawerManager = applicationComponent.navigationDrawerManagerProvider.get()
        viewModelsFactory.folderManager = applicationComponent.provideFolderManagerProvider.get()
        viewModelsFactory.accountPickerStateManager =
            AccountPickerStateManager(applicationComponent.provideApplicationContextProvider.get())
        viewModelsFactory.alertCenterRepository =
            AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(applicationComponent.alertCenterDaggerModule)
        // checkNotNullFromProvides throws at once if the eSIM binding is null, so the factory
        // never receives a null repository.
        val esimRepository: ESimRepository = Preconditions.checkNotNullFromProvides(
            EsimModule.eSimInjectionComponent.provideEsimRepositoryBindingProvider.get()
        )
        viewModelsFactory.esimRepository = esimRepository
        viewModelsFactory.selectedStateRepository = applicationComponent.provideSelectedStateRepositoryProvider.get()
        viewModelsFactory.esimTrackerHelper = applicationComponent.esimTrackerHelperProvider.get()
        viewModelsFactory.accountAvatarRepository =
            AccountAvatarRepositoryImpl(applicationComponent.provideApplicationContextProvider.get())
        viewModelsFactory.anaGeneralResolver = applicationComponent.provideAnaGeneralResolverProvider.get()
        viewModelsFactory.iapEntryPointDataCreator = applicationComponent.iAPEntryPointDataCreator()
        viewModelsFactory.oneInboxRepository = applicationComponent.provideOneInboxRepositoryProvider.get()
        viewModelsFactory.smartInboxAccountBrandMatcher = applicationComponent.smartInboxAccountBrandMatcherProvider.get()
        viewModelsFactory.upsellFeature = applicationComponent.bindUpsellFeatureProvider.get()
        // The media code is read from a string resource through the application context. The same
        // resource id is also passed in onPremiumClick.
        viewModelsFactory.mediaCode =
            applicationComponent.provideApplicationContextProvider.get().getString(R.string.mc_mail_navdrawer)
        viewModelsFactory.remoteConfigsRepository =
            RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(applicationComponent.remoteConfigsDaggerModule)

        // The first call builds the view model through the factory; later calls for the same
        // fragment owner return the existing instance.
        navigationDrawerViewModelImpl = ViewModelProvider(this, viewModelsFactory).get(NavigationDrawerViewModelImpl::class.java)

        val fragmentsSharedViewModel = ViewModelProvider(requireActivity()).get(FragmentsSharedViewModel::class.java)

        // Restores only on recreation. A missing sparse array keeps the empty default, and a
        // missing tab key reads as 0.
        if (savedInstanceState != null) {
            savedInstanceState.getSparseParcelableArray<Fragment.SavedState>(CONTAINER_KEY)?.let {
                savedStateSparseArray = it
            }
            currentSelectItemId = savedInstanceState.getInt(CURRENT_TAB_KEY)
            if (savedInstanceState.getBoolean(BUNDLE_MF_RESTORE)) {
                selectedStateRepository.restoreState()
            }
        }

        // The callback queues a PACS request for the currently selected account and a delayed PCL
        // request. Only a Provisional purchase result also notifies the view model of upsell
        // success.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher {
            // Reads the account id from the flow's current value when the callback runs, not when
            // the launcher was set up.
            PacsRequestWorker.Enqueuer(requireContext()).enqueue(selectedStateRepository.selectedAccountIdFlow.value, true)
            RequestPCLWorker.Enqueuer(requireContext()).enqueueDelayed()

            when (it) {
                is PurchasedSkuInformation.Provisional -> {
                    navigationDrawerViewModelImpl.onUpsellingSuccess()
                }
                else -> Unit
            }
        }

        // Collection runs only while the fragment is at least STARTED. It is cancelled on stop and
        // started again on the next start, so events are only handled while the fragment is
        // visible.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationDrawerViewModelImpl.event.collect { event ->
                    when (event) {
                        is NavigationDrawerEvent.DispatchAnaResolution -> {
                            // A detached fragment has no context. In that case the resolution is
                            // dropped and only a warning is logged.
                            context?.let {
                                // Passes the purchase launcher in a one-element list, so the
                                // dispatcher can use the same launcher whose callback queues the
                                // worker requests.
                                anaDispatcher.dispatch(event.resolution, it, listOf(inAppPurchaseActivityLauncher))
                            } ?: Timber.w("Could not dispatch ana uri in navigation drawer, context was null")
                        }
                        is NavigationDrawerEvent.NavigateToProvisionScreen -> navigateToProvisionScreen()
                        is NavigationDrawerEvent.OpenESimOffer -> {
                            // launchExternalUrl returns a Result; exceptionOrNull is non-null only
                            // when opening the URL failed.
                            val errOpeningESimOfferInBrowser: Throwable? =
                                externalUrlLauncher.launchExternalUrl(event.url, requireContext()).exceptionOrNull()
                            if (errOpeningESimOfferInBrowser != null) {
                                // The failure is reported as a handled crash, so the coroutine
                                // keeps running and later events are still collected.
                                crashManager
                                    .submitHandledCrash(
                                        errOpeningESimOfferInBrowser,
                                        "Error trying to open ESim offer in browser but no browser is registered...",
                                        1f
                                    )
                                // The toast uses the nullable context, so it reads the fragment's
                                // context at that moment.
                                Toast.makeText(this@NavigationDrawerFragment.context, R.string.error_no_browser, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new ComposeView each time the view is created, so the drawer UI is rebuilt after
     * every view recreation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExtendedNavDrawerTheme {
                // The params are built inside setContent, so they are rebuilt whenever this
                // content is recomposed.
                val params = NavigationDrawerParams(
                    viewModel = navigationDrawerViewModelImpl,
                    hostActivityApi = requireActivity() as HostActivityApi,
                    trackerHelper = lazy { trackerHelper },
                    pinLockManager = pinLockManager,
                    onUpsellPremiumClick = this@NavigationDrawerFragment::onPremiumClick,
                    onMailStorageDetailsClick = { accountUuid: String ->
                        val intent = Intent(requireContext(), AccountSettingsActivity::class.java)
                        intent.putExtra("ACCOUNT_UUID", accountUuid)
                        startActivity(intent)
                    }
                )
                // Draws the drawer with ExtendedNavDrawerTheme applied around it.
                NavigationDrawer(params)
            }
        }
    }

    /**
     * createIntent may return null; then no activity is started and the event has no effect.
     */
    private suspend fun navigateToProvisionScreen() {
        navigationFactory.createIntent(requireContext())
            ?.let(::startActivity)
    }

    /**
     * Returns without action when no account is selected, or when the upsell check reports that
     * upsell is not possible.
     */
    fun onPremiumClick() {
        val account = navigationDrawerViewModelImpl.navigationDrawerManager.selectedAccountFlow.value
        if (account != null) {
            // viewLifecycleOwner throws if the fragment has no view yet, so this may only run
            // between onCreateView and onDestroyView. The coroutine is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Example: a selected account wrapped in AccountValue.AccountObject whose upsell
                // check returns false stops the flow here, with no request built and no tracking.
                val isUpsellPossible = upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))
                if (isUpsellPossible) {
                    // The context is captured before the request is built. If the fragment is
                    // detached by then, ctx is null and both the launch and the tracking call are
                    // skipped.
                    val ctx = context // we are using the context in the block below and we have to check before using it.
                    iapEntryPointDataCreator.createEntryPointData(
                        account,
                        EntryPoint.getEntryPointForAccount(
                            account.isGMXCom,
                            EntryPoint.MAIL_NAV_DRAWER
                        ),
                        R.string.mc_mail_navdrawer
                    ).onSuccess { iapLaunchRequest ->
                        if (ctx != null) {
                            // Launches through the launcher registered in onCreate, so the
                            // purchase result reaches the callback that queues worker requests.
                            inAppPurchaseActivityLauncher.launch(
                                InAppPurchaseActivity.newInstance(ctx, iapLaunchRequest)
                            )
                            // Tracking runs only after a launch was attempted, never on a failed
                            // request or when the context is missing.
                            navigationDrawerViewModelImpl.trackIapEntryPoint(MailTrackerSections.NAVIGATION_DRAWER_UP_SELLING_CLICK)
                        }
                    }.onFailure {
                        if (it is IapLaunchFailure.ObfuscatedUuidNotAvailable) {
                            // requireView throws if the view is gone when this runs.
                            ColoredSnackbar.make(requireView(), R.string.iap_error_user_id_empty, Snackbar.LENGTH_LONG).show()
                        } else {
                            Timber.w(it.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, including returns from the purchase screen or account settings.
     */
    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh the quota each time the fragment becomes active again.
        navigationDrawerViewModelImpl.refreshQuota()
    }

    /**
     * Writes the three keys that onCreate reads back. The restore flag is always true, so any
     * bundle produced here makes the next onCreate call restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(BUNDLE_MF_RESTORE, true)
        // Stored even when empty, so onCreate receives an array instead of null after recreation.
        outState.putSparseParcelableArray(CONTAINER_KEY, savedStateSparseArray)
        // Saved as an int, paired with getInt in onCreate.
        outState.putInt(CURRENT_TAB_KEY, currentSelectItemId)
    }
}
