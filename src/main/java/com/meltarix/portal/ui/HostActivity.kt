/*
 * Hosts the app's module screens: a bottom navigation bar built from the enabled modules, four tab
 * containers indexed by nav position, a Compose top app bar and a navigation drawer whose content
 * follows the loaded module. onCreate injects dependencies and creates the view models and Compose
 * views. It then settles which account to show, taking it from saved state, the intent, stored
 * preferences or the default account, and otherwise sends the user to login. After that it builds
 * the nav items and passes the launch intent to handleIntent. Each view model state emission runs
 * showFragment, which swaps the tab's fragment and records it in a ModuleFragmentCache view model;
 * intents and "cloud" routes reach modules through handleModuleIntent. Drawer and hamburger
 * changes go through MailHostActivityApiDelegate, whose Handler is shared by two runnables, and
 * the account, drawer, hamburger and processed-intent state survive recreation through
 * onSaveInstanceState.
 */
package com.meltarix.portal.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.material.appbar.MaterialToolbar
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.insets.ColorProtection
import androidx.core.view.insets.ProtectionLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import com.google.android.material.navigation.NavigationView
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.eueoauth2migration.EueOauth2MigrationActivity
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.bottomnavigation.BottomNavigationHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.ana.channel.AnaDestination
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.route.AppRoute
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.ui.AppBarDelegate
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEvent
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute
import com.meltarix.portal.android.parcelable.sanitizeIntent
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source as UnverifiedLoginSource
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cloud.CloudPluginImpl
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.view.ComposeViewManager
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarProviderComposable
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.mail.maillist.view.fab.container.BottomOverlayContainer
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightController
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightProviderComposable
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.modules.ModulesManager
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.hostactivity.DrawerIndicatorChanger
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory
import com.meltarix.portal.ui.hostactivity.LoadedFragmentInitializer
import com.meltarix.portal.ui.hostactivity.MailAppBarDelegate
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.TrackFreeInterceptionListener
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.splash.SplashScreenRepository
import com.meltarix.portal.ui.view.navbar.NovaNavBarProviderComposable
import com.meltarix.portal.ui.view.navbar.NovaNavItem
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.util.viewmodel.EventObserver
import com.meltarix.portal.worker.LocalPCLWorker
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity that hosts the navigation drawer, the bottom navigation and the module fragments.
 */
class HostActivity : BaseActivity(), View.OnClickListener, HostActivityApi, TopAppBarHost, TrackFreeInterceptionListener, AppBarDelegate, AnaDestination, BottomNavigationHost {

    override fun getScreenName(): String = "host_activity"

    @Inject
    internal lateinit var viewModelFactory: HostActivityViewModelFactory

    /**
     * Holds the nav state, whose selectedItemIndex and navItems decide which module and tab are
     * shown; read by selectedTabPosition, moduleForNavPosition and navPositionForModuleType, so
     * those fail before onCreate assigns it.
     */
    lateinit var viewModel: HostActivityViewModel
    internal lateinit var toolbarViewModel: LooksDropDownAppBarViewModel
    lateinit var spotlightController: SpotlightController
    lateinit var bottomOverlayContainerViewModel: BottomOverlayContainerViewModel
    lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel

    @Inject
    lateinit var looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory

    lateinit var topBarContainer: FrameLayout

    @Inject
    lateinit var bottomOverlayContainerViewModelFactory: BottomOverlayContainerViewModelFactory

    @Inject
    lateinit var spotlightControllerViewModelFactory: SpotlightControllerViewModelFactory

    /**
     * One of the HOST_ACTIVITY_HAMBURGER_STATE_* values (0 no force, 1 hamburger, 2 back arrow);
     * in this class it is set only from saved state and is reset to 0 by drawerIndicatorChanger
     * once applied.
     */
    var forceBurgerOrBackArrowState: Int = 0

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var pclHandler: PclHandler

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var selectedStateRepository: SelectedStateRepository

    @Inject
    lateinit var pushProblemTracker: PushProblemTracker

    @Inject
    lateinit var mailPclActionExecutor: MailPCLActionExecutor

    @Inject
    lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    @Inject
    lateinit var mailAppMonProxy: MailAppMonProxy

    lateinit var hostAccountChangeUseCase: HostAccountChangeUseCase

    lateinit var mailHostActivityApiDelegate: MailHostActivityApiDelegate

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Survives recreation through onSaveInstanceState and is restored in onCreate; when the saved
     * value is missing or not a HashMap, the current empty map is kept.
     */
    var positionByFragmentTag: HashMap<Int, String> = HashMap<Int, String>(4)

    /**
     * True when the drawer was open at save time; both runnables below reopen the drawer without
     * animation when it is set, and only drawerIndicatorChanger clears it.
     */
    var navigationDrawerState: Boolean = false

    @Inject
    lateinit var timeTracker: TimeTracker

    /**
     * Rebuilt by loadedFragmentInitializer for each loaded module fragment; the old instance is
     * detached from the drawer first so drawer listeners do not pile up.
     */
    var actionBarDrawerToggle: ModuleActionBarDrawerToggle? = null

    lateinit var composeSpotlight: ComposeView
    lateinit var composeNavBar: ComposeView
    lateinit var composeAppBar: ComposeView

    lateinit var navigationDrawer: DrawerLayout
    lateinit var navigationView: NavigationView

    var appbarDelegate: MailAppBarDelegate? = null
    /**
     * Indices match nav positions 0 to 3, which is what showFragment and the state collector rely
     * on when they index this list by selectedItemIndex.
     */
    val tabLayouts: ArrayList<FrameLayout> = ArrayList<FrameLayout>()
    lateinit var frameLayoutTabOne: FrameLayout
    lateinit var frameLayoutTabTwo: FrameLayout
    lateinit var frameLayoutTabThree: FrameLayout
    lateinit var frameLayoutTabFour: FrameLayout
    lateinit var fragmentContainer: FrameLayout

    @Inject
    lateinit var iapJavaAdapter: IapJavaAdapter

    @Inject
    internal lateinit var splashScreenRepository: SplashScreenRepository

    /**
     * Created near the end of onCreate; onRedirectToTrackFreeProduct and handleNonAnaIntent read
     * it, so they must not run before that point.
     */
    lateinit var pclActionHandler: PCLActionHandler

    @Inject
    lateinit var enqueuer: DownloadIAPConfigWorker.Enqueuer

    @Inject
    lateinit var anaDispatcher: AnaDispatcher

    @Inject
    lateinit var smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher

    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    @Inject
    internal lateinit var cloudPlugin: CloudPluginImpl

    @Inject
    lateinit var navigationFactory: PremiumProvisionNavigationFactory

    @Inject
    lateinit var upsellFeature: UpsellFeature

    /**
     * Registered in onCreate as the Activity Result API requires; its result code is handed to the
     * view model as an AustriaLevyExitUpsell action.
     */
    lateinit var austriaLevyExitUpsellLauncher: ActivityResultLauncher<Intent>

    /**
     * Runnable passed to MailHostActivityApiDelegate; both indicator flags start true, so with no
     * force and no saved open drawer a run changes nothing.
     */
    private val drawerIndicatorChanger: DrawerIndicatorChanger = object : DrawerIndicatorChanger() {

        init {
            drawerIndicatorEnabled = true
            drawerIndicatorEnabledIntermediate = true
        }

        // Applies, in order: a saved open drawer, then a forced hamburger or back arrow, then any
        // pending intermediate indicator value. The first case that applies wins.
        override fun run() {
            // restore the open drawer state
            if (navigationDrawerState) {
                // The drawer is reopened without animation, the saved flag is cleared so a later
                // run does not reopen it, and the drawer is enabled; no hamburger state is applied
                // on this run.
                openDrawer(false)
                navigationDrawerState = false
                enableDrawer(true)
                return
            }

            // if everything is aligned, then nothing to do
            if (drawerIndicatorEnabled == drawerIndicatorEnabledIntermediate && forceBurgerOrBackArrowState == HOST_ACTIVITY_HAMBURGER_STATE_NO_FORCE) {
                // Nothing is pending: the applied value equals the requested intermediate one and
                // no state is forced.
                return
            }
            // Without a force, the requested intermediate value is applied.
            var shouldEnable = drawerIndicatorEnabledIntermediate

            // Do we "force" the state
            if (forceBurgerOrBackArrowState != HOST_ACTIVITY_HAMBURGER_STATE_NO_FORCE) {
                // Example: forceBurgerOrBackArrowState 2 (back arrow) with
                // drawerIndicatorEnabledIntermediate true gives shouldEnable false, so the back
                // arrow wins; a value of 1 gives true.
                shouldEnable = forceBurgerOrBackArrowState != HOST_ACTIVITY_HAMBURGER_STATE_BACK_ARROW
                val intent = intent
                if (intent != null) {
                    // The hamburger extra is removed from the current intent so the same force is
                    // not picked up again from it.
                    intent.removeExtra(HOST_ACTIVITY_EXTRA_HAMBURGER_STATE)
                    setIntent(intent)
                }
                // The force applies once; later runs go back to following the intermediate value.
                forceBurgerOrBackArrowState = HOST_ACTIVITY_HAMBURGER_STATE_NO_FORCE
            }
            // The applied value is recorded so the equality check above can skip the next run when
            // nothing has changed.
            drawerIndicatorEnabled = shouldEnable
            enableDrawer(shouldEnable)
        }
    }

    /**
     * Runnable that wires the drawer to the currently loaded module fragment. onNewIntent posts it
     * to the delegate's Handler when a coming-from extra arrives, and onDestroy removes it from
     * that Handler.
     */
    internal val loadedFragmentInitializer: LoadedFragmentInitializer = object : LoadedFragmentInitializer(this) {
        override fun run() {
            // The previous toggle stops listening before a new one is created; otherwise each run
            // would add another listener to the drawer.
            actionBarDrawerToggle?.apply {
                navigationDrawer.removeDrawerListener(this)
            }
            // When no fragment has been handed over, the fragment of the selected tab is used
            // instead.
            if (loadedFragment == null && getCurrentMainFragment() != null) {
                loadedFragment = getCurrentMainFragment() as ModuleFragmentApi?
            }
            // Stays null when no fragment is known, in which case the drawer gets no toggle
            // listener below.
            actionBarDrawerToggle = loadedFragment?.getActionBarDrawerToggle(
                this@HostActivity,
                navigationDrawer,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close
            )

            val drawerToggle: ActionBarDrawerToggle? = actionBarDrawerToggle
            val drawer = navigationDrawer

            // The coming-from value decides the icon: nav drawer, unified-folder widget and group
            // notification show the hamburger; smart service label and one inbox show the back
            // arrow; any other value shows the hamburger. A null value leaves the icon unchanged.
            comingFrom?.let {
                val showHamburger = when (it) {
                    HOST_ACTIVITY_COMING_FROM_NAV_DRAWER,
                    HOST_ACTIVITY_COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK,
                    HOST_ACTIVITY_COMING_FROM_GROUP_NOTIFICATION -> true
                    HOST_ACTIVITY_COMING_FROM_SMART_SERVICE_LABEL,
                    HOST_ACTIVITY_COMING_FROM_ONE_INBOX -> false
                    else -> true
                }
                showHamburger(showHamburger)
            }

            // The toggle's icon is synced to the drawer's open or closed state before it starts
            // receiving drawer events.
            if (drawerToggle != null) {
                drawerToggle.syncState()
                drawer.addDrawerListener(drawerToggle)
            }

            // Resolves the module shown at the loaded position, so the drawer content matches that
            // module.
            val moduleAdapter = moduleForNavPosition(this.loadedFragmentPosition)

            if (moduleAdapter != null) {
                val tag = moduleAdapter.navigationDrawerFragmentTag
                // A drawer fragment is built only when none is found under the adapter's tag,
                // which keeps an existing drawer fragment and its state.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    val fragment = when (moduleAdapter.moduleType) {
                        // The mail drawer fragment needs an account id in its arguments; every
                        // other module gets an empty Bundle.
                        ModuleType.MAIL -> {
                            val mailFragment: Fragment? = getCurrentMainFragment()
                            val bundle = Bundle()
                            // When the selected fragment is not a MainFragment, the activity's
                            // current accountId is passed on.
                            if (mailFragment !is MainFragment) {
                                Timber.e("MailBundle: getCurrentMainFragment() is not an instance of FolderId and AccountIdProvider.")
                                bundle.putLong("NavigationDrawerFragment.AccountId", accountId)
                            } else {
                                // The account shown by the mail fragment becomes the activity's
                                // accountId, so later reads such as onSaveInstanceState use the
                                // same account as the drawer.
                                accountId = (mailFragment as AccountIdProvider).currentAccountId
                                bundle.putLong("NavigationDrawerFragment.AccountId", accountId)
                            }
                            moduleAdapter.getNavigationDrawerFragment(bundle)
                        }
                        else -> {
                            moduleAdapter.getNavigationDrawerFragment(Bundle())
                        }
                    }
                    // commitNow adds the drawer fragment before the next lines run; allowStateLoss
                    // lets it commit after state has been saved, in which case the transaction may
                    // not be kept across recreation.
                    supportFragmentManager.commitNow(allowStateLoss = true) {
                        replace(
                            R.id.navigation_drawer_container,
                            fragment,
                            fragment.javaClass.canonicalName
                        )
                    }
                }
            }

            // Lets the module's navigation react to becoming the selected item once the drawer is
            // set up.
            loadedFragment?.navigation?.onItemSelected()

            // Restore navigation drawer state
            if (navigationDrawerState) {
                // Unlike drawerIndicatorChanger, this run leaves navigationDrawerState set.
                openDrawer(false)
            }
        }
    }

    /**
     * Starts at 0 and is updated by the nav bar's HideBottomViewOnScrollBehavior with its height
     * in pixels; exposed read-only through getBottomNavigationHeightPx.
     */
    internal val _bottomNavigationHeightPx: MutableStateFlow<Int> = MutableStateFlow(0)
    override fun getBottomNavigationHeightPx(): StateFlow<Int?> = _bottomNavigationHeightPx

    /**
     * Fetched from the application on every access rather than held by the activity.
     */
    val moduleManager: ModulesManager
        get() = (application as MailApplication).getModulesManager()

    /**
     * Needs navigationDrawer, composeNavBar and fragmentsSharedViewModel to be assigned, so
     * calling it before those lines in onCreate throws for an uninitialized lateinit.
     * getCurrentMainFragment also calls it when the delegate is missing.
     */
    fun createMailHostActivityApiDelegate() {
        supportActionBar
        val drawer = navigationDrawer
        @Suppress("DEPRECATION")
        val handler = Handler()
        // The no-argument Handler binds to the calling thread's Looper, the main thread here;
        // onNewIntent posts through it and onDestroy removes the two runnables from it.
        mailHostActivityApiDelegate = MailHostActivityApiDelegate(this, drawer, drawerIndicatorChanger, composeNavBar, fragmentsSharedViewModel, handler)
    }

    /**
     * This and the other drawer and bottom navigation methods below forward to the delegate
     * without the isInitialized check that isDrawerOpened makes, so they throw if called before
     * the delegate exists.
     */
    override fun closeDrawer() {
        mailHostActivityApiDelegate.closeDrawer()
    }

    override fun enableDrawer(enable: Boolean) {
        mailHostActivityApiDelegate.enableDrawer(enable)
    }

    override fun openDrawer(animate: Boolean) {
        mailHostActivityApiDelegate.openDrawer(animate)
    }

    override fun showHamburger(show: Boolean) {
        mailHostActivityApiDelegate.showHamburger(show)
    }

    override fun hideBottomNavigation() {
        mailHostActivityApiDelegate.hideBottomNavigation()
    }

    override fun showBottomNavigation() {
        mailHostActivityApiDelegate.showBottomNavigation()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only to the fragment of the selected tab; fragments in other
        // tabs do not receive it.
        val fragment: Fragment? = getCurrentMainFragment()
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Pending drawer runnables are dropped so they cannot run against a destroyed activity.
        // The delegate is created before onCreate can return early, so it exists here.
        mailHostActivityApiDelegate.handler.removeCallbacks(drawerIndicatorChanger)
        mailHostActivityApiDelegate.handler.removeCallbacks(loadedFragmentInitializer)
        super.onDestroy()
        // The executor gets its callback in onCreate, and here the reference to this activity's
        // handler is removed.
        mailPclActionExecutor.setPclActionExecutorCallback(null)
    }

    /**
     * Every click routed to this listener acts as a back press.
     */
    override fun onClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onRedirectToTrackFreeProduct(id: AccountId) {
        val preferences = pclActionHandler.injectedPreferences
        // Does nothing when no stored account has the given uuid.
        preferences.getAccount(id.uuid)?.let { account ->
            pclActionHandler.startInAppPurchaseActivity(account, INFO_LAYER_PREMIUM_MAIL_TRACK_FREE, null)
        }
    }

    /**
     * Order matters here: the splash screen is installed before super.onCreate, injection before
     * any injected field is read, and the view models before createMailHostActivityApiDelegate and
     * the observers. handleIntent comes last, after pclActionHandler exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the platform splash screen with fallback support for older SDK versions.
        val splashScreen = installSplashScreen()
        // The condition is always false, so the splash screen is not held past the first frame.
        splashScreen.setKeepOnScreenCondition { false }

        // initAfterOnCreate runs before inject(this), so application setup is done when
        // dependencies are injected.
        ComponentProvider.getApplicationComponent().getMailApplication().initAfterOnCreate()
        ComponentProvider.getApplicationComponent().inject(this)

        // Starts the timer whose intermediate value is sent as the ppp duration event further
        // down.
        timeTracker.trackStart(TIMED_EVENT_HOST_ACTIVITY_ON_CREATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above the splash view is removed at once, with no exit animation.
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider -> splashScreenViewProvider.remove() }
        }
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns off the contrast scrim the system would draw behind a transparent navigation
            // bar; the bottom ColorProtection set below provides the background instead.
            window.isNavigationBarContrastEnforced = false
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.host_activity)

        // The launcher is registered during onCreate, before the activity is started, as
        // registerForActivityResult requires.
        austriaLevyExitUpsellLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
            viewModel.handleAction(action = HostActivityViewModel.NovaNavAction.AustriaLevyExitUpsell(activityResult.resultCode))
        }

        // The observer only logs, but it keeps the LiveData observed while this activity's
        // lifecycle is active.
        pclHandler.refreshLocalPClLiveData.observe(
            this,
            Observer {
                Timber.v("refreshLocalPClLiveData.observe()")
            }
        )

        // The view models come from this activity's ViewModelStore, so they survive configuration
        // changes; ModuleFragmentCache is fetched from the same store later.
        fragmentsSharedViewModel = ViewModelProvider(this)[FragmentsSharedViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[HostActivityViewModel::class.java]
        spotlightController = ViewModelProvider(
            viewModelStore,
            spotlightControllerViewModelFactory
        )[SpotlightController::class.java]
        toolbarViewModel = ViewModelProvider(
            viewModelStore,
            looksDropDownAppBarViewModelFactory
        )[LooksDropDownAppBarViewModel::class.java]

        bottomOverlayContainerViewModel = ViewModelProvider(
            viewModelStore,
            bottomOverlayContainerViewModelFactory
        )[BottomOverlayContainerViewModel::class.java]

        val firstStart = savedInstanceState == null
        composeSpotlight = findViewById(R.id.compose_spotlight)
        composeAppBar = findViewById(R.id.compose_appbar)
        // The nav bar hides on scroll through its CoordinatorLayout behavior, whose callback
        // publishes the bar's height to _bottomNavigationHeightPx.
        composeNavBar = (findViewById<ComposeView>(R.id.compose_navbar)).also { navBar ->
            (navBar.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                HideBottomViewOnScrollBehavior<ComposeView> { heightPx -> _bottomNavigationHeightPx.value = heightPx }
        }
        // The custom splash is shown only on a fresh start, never after recreation, and only when
        // the repository accepts the launch intent.
        if (firstStart && splashScreenRepository.shouldShowCustomSplash(this.intent)) {
            findViewById<ComposeView>(R.id.premiumSplash).setContent {
                Content()
            }
        }
        // The app bar and spotlight share one SpotlightController; the nav bar reads selection and
        // nav items from viewModel and reports selection and reselection back through the two
        // lambdas.
        ComposeViewManager.setComposableContent(composeAppBar, LooksDropDownAppBarProviderComposable(toolbarViewModel, spotlightController))
        ComposeViewManager.setComposableContent(composeSpotlight, SpotlightProviderComposable(spotlightController))
        ComposeViewManager.setComposableContent(
            composeNavBar,
            NovaNavBarProviderComposable(
                viewModel,
                HostActivityNavStateLambda(this),
                HostActivityReselectLambda(this),
            )
        )
        ComposeViewManager.setComposableContent(
            findViewById<ComposeView>(R.id.bottom_overlay_container),
            BottomOverlayContainer(bottomOverlayContainerViewModel)
        )

        // toolbar is assigned before the loaded fragment initializer runs, which passes it to
        // getActionBarDrawerToggle.
        navigationDrawer = findViewById(R.id.drawer_layout)
        toolbar = findViewById(R.id.toolbar)
        topBarContainer = findViewById(R.id.app_bar_layout_container)
        fragmentContainer = findViewById(R.id.host_activity_fragment_container)

        // Draws a protection at 0.6 alpha over the bottom system bar inset of the fragment
        // container.
        findViewById<ProtectionLayout>(R.id.fragment_container_protection)
            .setProtections(listOf(ColorProtection(WindowInsetsCompat.Side.BOTTOM).apply {
                setAlpha(0.6f)
            }))

        // The four tab containers hold positions 0 to 3 in this order.
        frameLayoutTabOne = findViewById(R.id.tab_one)
        frameLayoutTabTwo = findViewById(R.id.tab_two)
        frameLayoutTabThree = findViewById(R.id.tab_three)
        frameLayoutTabFour = findViewById(R.id.tab_four)
        navigationView = findViewById(R.id.navigation_drawer_container)

        // The FabContainerBehavior is installed only when the view sits in a CoordinatorLayout; it
        // is tied to the nav bar by its view id, and the params are assigned back so the view
        // applies them.
        findViewById<View>(R.id.bottom_overlay_container).run {
            layoutParams
                .takeIf { it is CoordinatorLayout.LayoutParams }
                ?.let { it as CoordinatorLayout.LayoutParams }
                ?.apply {
                    // this@run is the bottom overlay container, not the activity.
                    behavior = FabContainerBehavior(this@run, composeNavBar.id)
                }
                ?.also { layoutParams = it }
        }

        // The tab list is cleared before refilling, so it holds exactly the four containers.
        appbarDelegate = MailAppBarDelegate(this)
        with(tabLayouts) {
            clear()
            add(frameLayoutTabOne)
            add(frameLayoutTabTwo)
            add(frameLayoutTabThree)
            add(frameLayoutTabFour)
        }
        // After recreation the fragment manager restores new fragment instances while the cache
        // view model survives, so each restored module fragment replaces the stale entry for its
        // position. An empty container leaves its entry untouched.
        findFragmentAndCache(R.id.tab_one, 0)
        findFragmentAndCache(R.id.tab_two, 1)
        findFragmentAndCache(R.id.tab_three, 2)
        findFragmentAndCache(R.id.tab_four, 3)

        // The support action bar is backed by a new MaterialToolbar that is not in the layout,
        // separate from the toolbar found by id above.
        setSupportActionBar(MaterialToolbar(this, null))

        // Extras for this setup are read from the sanitized intent.
        val intent = sanitizeIntent(this.intent)
        val initializer = loadedFragmentInitializer
        // After recreation the saved Bundle is the source of truth; on a fresh start only the
        // intent extras are read.
        if (savedInstanceState != null) {
            // Restore state
            forceBurgerOrBackArrowState = savedInstanceState.getInt(HOST_ACTIVITY_EXTRA_HAMBURGER_STATE, HOST_ACTIVITY_HAMBURGER_STATE_NO_FORCE)
            // -333 marks an unknown account throughout this method; it is the default when the
            // saved Bundle has no account.
            accountId = savedInstanceState.getLong(HOST_ACTIVITY_ACCOUNT_KEY, -333)
            // An unchecked cast: when the value is missing or not a HashMap, the existing empty
            // map is kept.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            positionByFragmentTag = savedInstanceState.getSerializable(HOST_ACTIVITY_POSITION_BY_FRAGMENT_TAG) as? HashMap<Int, String> ?: positionByFragmentTag
            // The processed flag saved by onSaveInstanceState is put back under the same extra
            // that handleModuleIntent checks before acting.
            intent.putExtra(HOST_ACTIVITY_INTENT_PROCESSED, savedInstanceState.getBoolean(HOST_ACTIVITY_INTENT_PROCESSED))
            // The restored coming-from value decides the hamburger or back arrow the next time the
            // initializer runs.
            initializer.comingFrom = savedInstanceState.getString(HOST_ACTIVITY_COMING_FROM_KEY)
            // Read by both runnables to reopen the drawer after recreation.
            navigationDrawerState = savedInstanceState.getBoolean(HOST_ACTIVITY_NAVIGATION_DRAWER_STATE, false)
        } else {
            // Restore state from the intent extras
            accountId = intent.getLongExtra(MAIL_LIST_ACCOUNT_KEY, -333)
            // An account passed in the intent becomes the stored last-used account and the
            // repository's selected account; the repository update runs in a coroutine and may
            // finish after onCreate.
            if (accountId != -333L) {
                injectedPreferences.setLastUsedAccountId(accountId)
                lifecycleScope.launch { selectedStateRepository.updateSelectedAccountId(accountId) }
            }
            intent.extras?.let { extras ->
                initializer.comingFrom = extras.getString(HOST_ACTIVITY_COMING_FROM_KEY)
            }
        }
        // Needs viewModel to exist; it is created before the delegate, which comes next.
        hostAccountChangeUseCase = HostAccountChangeUseCase(viewModel, this, permissionPlayOutHelper)
        // Must run after navigationDrawer, composeNavBar and fragmentsSharedViewModel are
        // assigned, since the delegate takes all three.
        createMailHostActivityApiDelegate()

        // EventObserver wraps each emission as a single event, so a given wizard trigger starts
        // OnboardingActivity once even when the observer is attached again after recreation.
        viewModel.shouldShowSmartInboxWizard.observe(
            this,
            EventObserver { uuid: String ->
                startActivity(
                    Intent(this, OnboardingActivity::class.java).apply {
                        putExtra("ACCOUNT_UUID", uuid)
                        putExtra("FINISH_WITH_MAILVIEW", false)
                        putExtra("info.layer.pcl.campaign", "onboarding_appstart")
                    }
                )
            }
        )
        // Badges are set and cleared by module type; the handlers map the type to a nav position
        // and ignore types that are not in the nav items.
        viewModel.showBadgeLiveData.observe(this, this::showBottomNavigationBadge)
        viewModel.clearBadgeLiveData.observe(this, this::removeBottomNavigationBadge)

        // Mail sending events are relayed to the fragments through the shared view model.
        viewModel._mailSentEventSingleLiveData.observe(this, this::handleMailSentEvent)

        viewModel._unverifiedLoginObligationLiveData.observe(this, this::handleUnverifiedLoginRequest)

        // The FedCM page opens only while the drawer is closed, and onFedCMShown is reported only
        // after a successful launch.
        viewModel._showFedCMPageLiveData.observe(this, Observer { maybeShowFedCMEvent ->
            maybeShowFedCMEvent?.getContentIfNotHandled()?.let { content ->
                val fedCMShow = content
                if (!mailHostActivityApiDelegate.isDrawerOpened()) {
                    // A throwing launch is logged and counted as not launched, so onFedCMShown is
                    // not called for it.
                    val launched = try {
                        customTabsLauncher.launchPartialTab(Uri.parse(fedCMShow.url), this)
                    } catch (e: Exception) {
                        Timber.e(e, "problem with launchPartialTab()")
                        false
                    }
                    if (launched) {
                        viewModel.onFedCMShown(fedCMShow.accountId)
                    }
                }
            }
        })

        viewModel._launchAustriaLevyExitUpsell.observe(this, Observer { maybeLaunchAustriaUpsell ->
            maybeLaunchAustriaUpsell?.getContentIfNotHandled()?.let {
                // The result comes back through austriaLevyExitUpsellLauncher and reaches the view
                // model as an AustriaLevyExitUpsell action.
                austriaLevyExitUpsellLauncher.launch(cloudPlugin.getCloudAccessUpsellIntent())
            }
        })

        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on the next start; each restart
            // receives the current state again, which showFragment handles without rebuilding the
            // tab.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val position = state.selectedItemIndex
                    // getOrNull skips positions outside 0 to 3, such as -1. The account Bundle is
                    // used only when showFragment has to create the tab's fragment.
                    tabLayouts.getOrNull(position)?.let { tab ->
                        // The mail module's fragments read the account from these arguments.
                        showFragment(position, tab.id, supportFragmentManager, Bundle().apply { putLong(MAIL_LIST_ACCOUNT_KEY, accountId) })
                    }
                }
            }
        }

        // Intents handed to the view model are resolved there and carried out here while started.
        lifecycleScope.launch {
            // Runs only while started, so resolutions of intents sent by handleIntent are applied
            // only while the UI is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectIntentResolutions()
            }
        }

        // Check if we need to migrate.
        if (BrandHelper.detectBrand("com.mail.mobile.android.mail") == 3) {
            // When detectBrand returns 3, the view model decides whether to replace this activity
            // with the OAuth2 migration activity; the check is suspending, so the rest of onCreate
            // has already run when it finishes.
            lifecycleScope.launch {
                if (viewModel.shouldRunMigration()) {
                    startActivity(Intent(this@HostActivity, EueOauth2MigrationActivity::class.java))
                    finish()
                }
            }
        }
        // Fallback order when neither saved state nor intent supplied an account: the stored
        // last-used id, then the default account, then the login screen.
        if (accountId == -333L) { // accountId still unknown
            // Reset case: detectBrand returns 3, no accounts are available, yet a last-used id is
            // stored. Every account and the stored selection keys are deleted so the lookups below
            // do not return the stale id.
            if (BrandHelper.detectBrand("com.mail.mobile.android.mail") == 3 &&
                injectedPreferences.availableAccounts.isEmpty() &&
                injectedPreferences.getLastUsedAccountId(-333) != -333L
            ) {
                // remove all accounts and the stored account selection
                val preferences = injectedPreferences
                // Iterates preferences.accounts, which is a different collection from the
                // availableAccounts checked above.
                for (account in preferences.accounts) {
                    preferences.deleteAccount(account)
                }
                // The three selection keys are removed in one Editor and written with commit().
                val editor = Editor(preferences.storage)
                editor.remove("lastUsedAccountId")
                editor.remove("lastEnteredAccountId")
                editor.remove("defaultAccountUuid")
                editor.commit()
            }
            // Example: after the reset above the stored id is gone, so this returns -333 and the
            // default account is tried next.
            accountId = injectedPreferences.getLastUsedAccountId(-333)
            if (accountId == -333L) {
                val account = injectedPreferences.defaultAccount
                if (account != null) {
                    accountId = account.accountId
                }
            }
            // With no account from any source, login is started with the INSTALL source and this
            // activity finishes.
            if (accountId == -333L) {
                // nothing matched so far
                startActivity(LoginIntentHandler.getIntent(this, Source.INSTALL))
                finish()

                // The rest of setup is skipped; the delegate was already created above, so
                // onDestroy's removeCallbacks still works after this return.
                return
            }
            // update current account
            if (getCurrentMainFragment() != null) {
                // The selected fragment is told which account was settled on. getAccount's result
                // is passed on unchecked, and the fragment is cast to ModuleFragmentApi
                // unconditionally.
                val account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId)
                (getCurrentMainFragment() as ModuleFragmentApi).accountEventListener.onAccountSelected(account)
            }
        }

        // Nav items follow the manager's module order, each starts unselected, and each enabled
        // module is told the host has been created.
        val enabledModules = moduleManager.orderedEnabledModules
        val mapAdaptor = { adapter: ModulesAdapter ->
            NovaNavItem(
                adapter.tabName,
                false,
                adapter.outlinedTabIcon,
                adapter.filledTabIcon,
                adapter.moduleType
            )
        }
        val navItems = enabledModules.map(mapAdaptor)
        enabledModules.forEach { it.moduleApi.onHostActivityCreated(this) }
        // After this action, moduleForNavPosition and navPositionForModuleType resolve positions
        // through the nav items instead of the raw module order.
        viewModel.handleAction(HostActivityViewModel.NovaNavAction.SetNavItems(navItems))
        // Hide bottom Navigation if in single module mode
        if (!this.isInMultiModuleMode) composeNavBar.visibility = View.GONE

        // Sends the time elapsed since trackStart at the top of onCreate.
        mailAppMonProxy.sendEvent(
            SingleDurationEvent(
                "ppp_duration_from_activity_create_to_check_interceptions",
                timeTracker.trackIntermediate(TIMED_EVENT_HOST_ACTIVITY_ON_CREATE)
            )
        )

        // Fire-and-forget; the success callback does nothing and errors are only logged through
        // LogErrorAction.
        val additionalServiceCommand = DoAdditionalServiceCommand(null)
        RxCommandExecutor.execute(additionalServiceCommand, { }, RxCommandExecutor.LogErrorAction(additionalServiceCommand))

        // Runs in lifecycleScope and is cancelled if the activity is destroyed first.
        lifecycleScope.launch { pushProblemTracker.trackPushProblems() }

        // Runs after the nav items are set, because the check reads the selected tab from
        // viewModel state.
        jumpToOnBoardingWizardIfNecessary()

        val lastUsedAccount = injectedPreferences.getAccount(accountId)
        if (lastUsedAccount != null) {
            val lastUsedVirtualAccountId = lastUsedAccount.accountId
            // Mail sending events are observed only for a positive account id.
            if (lastUsedVirtualAccountId > 0) {
                viewModel.observeMailSendingEvents(lastUsedVirtualAccountId)
            }
        }

        PermissionPlayOutHelper.addPPPLogicFragment(supportFragmentManager, PPPContainer.Host)

        // The handler is created before handleIntent, which reaches handleNonAnaIntent and can use
        // it; its in-app purchase launcher is registered here during onCreate.
        pclActionHandler = PCLActionHandler(
            this,
            iapJavaAdapter,
            injectedPreferences,
            navigationFactory,
            upsellFeature
        ).also { handler ->
            handler.inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher(handler::onInAppPurchaseResult)
        }
        // Cleared again in onDestroy.
        mailPclActionExecutor.setPclActionExecutorCallback(pclActionHandler)

        // Enqueues the IAP config download under network constraints, on every onCreate.
        enqueuer.enqueueWithNetworkConstraints()

        // Registered with this activity as owner, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isDrawerOpened()) {
                    closeDrawer()
                } else {
                    // Disabling this callback before dispatching passes the press to the next
                    // enabled callback or the default behaviour, which is usually finishing;
                    // re-enabling restores drawer handling for later presses.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // nav drawer
        ViewGroupCompat.installCompatInsetsDispatch(navigationDrawer)
        // inset type mask, applied sides
        navigationView.setMarginInsetUpdateListener(647, 10)
        // host fragment / background
        findViewById<View>(R.id.host_container).setMarginInsetUpdateListener(647, 16)
        // app bar
        findViewById<View>(R.id.app_bar_layout_container).let {
            // Clears any insets listener on the app bar container.
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        // Called last so pclActionHandler, the observers and the intent collector are all set up
        // before the launch intent is handled.
        handleIntent(this.intent)
    }

    /**
     * Example: two or more enabled modules return true; a single module returns false and the nav
     * bar is hidden.
     */
    val isInMultiModuleMode: Boolean
        get() {
            val enabledModules = moduleManager.orderedEnabledModules
            return enabledModules.size >= 2
        }

    /**
     * Returns false until onCreate has created the shared view model.
     */
    override fun isShowingInterception(): Boolean =
        if (::fragmentsSharedViewModel.isInitialized) fragmentsSharedViewModel.isUppLayerVisible() else false

    /**
     * Requests the smart inbox wizard only when all of these hold: the account exists, the intent
     * action is MAIN, the first tab is selected, the brand matcher supports the account, the
     * wizard shown count is 0 and track and trace is inactive.
     */
    fun jumpToOnBoardingWizardIfNecessary() {
        val lastUsedAccount = injectedPreferences.getAccount(accountId) ?: return
        // A null action compares unequal to ACTION_MAIN, so the null check only spells that case
        // out.
        val transitionFromLogin = intent.action != null && intent.action == Intent.ACTION_MAIN
        // Needs viewModel, since selectedTabPosition reads its state.
        if (selectedTabPosition != 0 || !transitionFromLogin) return
        val isAccountSupported = smartInboxAccountBrandMatcher.isAccountSupported(lastUsedAccount)

        if (isAccountSupported) {
            // A missing count reads as 0, which counts as never shown.
            if (onboardingWizardConfigSharedPrefWrapper.preferences.getInt("feature.onboarding.wizard.shown.count", 0) == 0) {
                if (lastUsedAccount.isTrackAndTraceActive) return
                viewModel.triggerSmartInboxWizard(lastUsedAccount.mUuid)
            }
        }
    }

    /**
     * The single entry point for new intents: a null intent is ignored; otherwise the sanitized
     * copy becomes the activity's intent and is queued to the view model for resolution.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val sanitizeIntent = com.meltarix.portal.android.parcelable.sanitizeIntent(intent)

        setIntent(sanitizeIntent)
        Timber.i(
            "Received new Intent action: %s",
            sanitizeIntent.action
        )
        Timber.i(
            "Adding new intent action: %s",
            sanitizeIntent.action
        )
        // trySend does not suspend; if the channel cannot accept the intent, it is dropped without
        // an error.
        viewModel._intentChannel.trySend(sanitizeIntent)
    }

    /**
     * Routes an intent to the first enabled module, in module order, whose resolver accepts it;
     * only a fragment that reports the intent as handled gets it marked processed.
     */
    fun handleModuleIntent(intent: Intent) {
        // An intent already marked processed, including one restored after recreation, is ignored.
        if (intent.getBooleanExtra(HOST_ACTIVITY_INTENT_PROCESSED, false)) return
        // When several modules can handle the intent, the earlier one in module order wins.
        val module = moduleManager.orderedEnabledModules.firstOrNull {
            it.moduleApi.intentResolver.canHandleIntent(intent)
        }
        if (module == null) {
            Timber.w("No module found to handle intent: $intent")
            return
        }
        val navPosition = navPositionForModuleType(module.moduleType)
        // The matching module's tab is already shown, so its fragment handles the intent directly;
        // a false result leaves the intent unmarked.
        if (navPosition == selectedTabPosition) {
            val fragment = getFragmentForPosition(navPosition)
            // The fragment comes from the position cache and may be null if the tab was never
            // shown.
            if (fragment != null && fragment.handleIntent(this, intent)) {
                intent.putExtra(HOST_ACTIVITY_INTENT_PROCESSED, true)
                setIntent(intent)
            }
            return
        }
        // A module that is not in the nav items gives -1, and the tab is left unchanged; otherwise
        // its tab is selected through the view model and the intent stays unprocessed.
        if (navPosition != -1) {
            viewModel.handleAction(HostActivityViewModel.NovaNavAction.SelectItem(navPosition, -1))
        }
    }

    /**
     * Runs module routing first, then two extra-driven actions; each action needs both of its
     * extras and, once done, removes its trigger extra and marks the intent processed.
     */
    fun handleNonAnaIntent(intent: Intent) {
        handleModuleIntent(intent)
        // A missing account extra reads as -1 here; the check above requires the extra to be
        // present.
        if (intent.hasExtra(HOST_ACTIVITY_MAIL_QUOTA_UPSELL_KEY) && intent.hasExtra(HOST_ACTIVITY_ACCOUNT_KEY)) {
            val accountId = intent.getLongExtra(HOST_ACTIVITY_ACCOUNT_KEY, -1L)
            pclActionHandler.startInAppPurchaseActivity(
                accountId,
                "mail_quotaFullNotification",
                R.string.mc_premium_mailstorage_quotanotification
            )
            // Removing the key stops the upsell from starting again for the same intent, and the
            // processed flag makes handleModuleIntent skip it.
            intent.removeExtra(HOST_ACTIVITY_MAIL_QUOTA_UPSELL_KEY)
            intent.putExtra(HOST_ACTIVITY_INTENT_PROCESSED, true)
            setIntent(intent)
        }
        // Opens account settings for the uuid carried in the intent.
        if (intent.hasExtra(HOST_ACTIVITY_ACCOUNT_SETTINGS_KEY) && intent.hasExtra(HOST_ACTIVITY_ACCOUNT_UUID_KEY)) {
            val accountUuid = intent.getStringExtra(HOST_ACTIVITY_ACCOUNT_UUID_KEY)
            startActivity(
                Intent(this, AccountSettingsActivity::class.java).apply {
                    putExtra("ACCOUNT_UUID", accountUuid)
                }
            )
            intent.removeExtra(HOST_ACTIVITY_ACCOUNT_SETTINGS_KEY)
            intent.putExtra(HOST_ACTIVITY_INTENT_PROCESSED, true)
            setIntent(intent)
        }
    }

    /**
     * setIntent replaces the launch intent, so later getIntent reads, such as the wizard check,
     * see this one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Only an intent that carries a coming-from extra re-runs the drawer initializer; it is
        // posted to the Handler and runs after the current call returns.
        if (intent.extras != null) {
            val extras = intent.extras
            val initializer = loadedFragmentInitializer
            if (extras != null && extras.containsKey(HOST_ACTIVITY_COMING_FROM_KEY)) {
                intent.extras?.let { newExtras ->
                    initializer.comingFrom = newExtras.getString(HOST_ACTIVITY_COMING_FROM_KEY)
                }
                // Posting rather than calling directly lets onNewIntent finish, including
                // handleIntent below, before the drawer and hamburger are rewired.
                mailHostActivityApiDelegate.handler.post(initializer)
            }
        }
        // Called before handleIntent, so it sees the raw new intent rather than the sanitized
        // copy.
        jumpToOnBoardingWizardIfNecessary()

        handleIntent(intent)
    }

    /**
     * Syncing the toggle here, after state restoration, makes the indicator match a drawer that
     * was restored open or closed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        actionBarDrawerToggle?.syncState()
        navigationDrawer.isClickable = true
        navigationDrawer.context.getDrawable(R.drawable.nine_patch_slide_in_shadow)
    }

    /**
     * Schedules the local PCL work on every resume, then runs the resume checks through the view
     * model.
     */
    override fun onResume() {
        super.onResume()
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(message = "Scheduling: LocalPCLWorker", category = "Worker")
        )

        // RemoteWorkManager is the multiprocess WorkManager API, so work is enqueued through the
        // WorkManager process.
        val workManager = RemoteWorkManager.getInstance(applicationContext)
        // With KEEP, a LocalPCLWorker that is already pending or running is left alone, so
        // repeated resumes do not stack runs.
        workManager.enqueueUniqueWork(
            "LocalPCLWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(LocalPCLWorker::class.java).build()
        )
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(message = "Scheduling: StorageQuotaLocalPclWorker", category = "Worker")
        )

        // Daily periodic work with a 5-minute flex window, run only with a connected network; KEEP
        // leaves an existing schedule as it is, so resuming 10 times a day still leaves one
        // schedule.
        workManager.enqueueUniquePeriodicWork(
            "StorageQuotaLocalPclWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(
                StorageQuotaLocalPclWorker::class.java,
                DateUtils.DAY_IN_MILLIS,
                TimeUnit.MILLISECONDS,
                (DateUtils.MINUTE_IN_MILLIS * 5L),
                TimeUnit.MILLISECONDS
            ).setConstraints(
                Constraints(requiredNetworkType = NetworkType.CONNECTED)
            ).build()
        )

        mailAppMonProxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED)
        // start time tracking
        timeTracker.trackStart(TIMED_EVENT_HOST_ACTIVITY_ON_RESUME)
        // The checks below run on each resume, not only on the first start.
        playStoreAvailabilityHelper.showPlayStoreRequiredNotification()
        viewModel.checkMailQuota()

        viewModel.checkForUnverifiedLogin()

        viewModel.renewAlertCenterUnreadCounters()

        viewModel.checkFedCMPageUrl()
    }

    /**
     * Everything written here is read back in onCreate's restore branch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(HOST_ACTIVITY_ACCOUNT_KEY, accountId)
        outState.putSerializable(HOST_ACTIVITY_POSITION_BY_FRAGMENT_TAG, positionByFragmentTag)
        outState.putString(HOST_ACTIVITY_COMING_FROM_KEY, loadedFragmentInitializer.comingFrom)
        outState.putBoolean(HOST_ACTIVITY_NAVIGATION_DRAWER_STATE, isDrawerOpened())
        // Always saves an explicit hamburger or back arrow state, never no-force, so after
        // recreation drawerIndicatorChanger reapplies the icon on its next run.
        if (drawerIndicatorChanger.drawerIndicatorEnabled) {
            outState.putInt(HOST_ACTIVITY_EXTRA_HAMBURGER_STATE, HOST_ACTIVITY_HAMBURGER_STATE_HAMBURGER)
        } else {
            outState.putInt(HOST_ACTIVITY_EXTRA_HAMBURGER_STATE, HOST_ACTIVITY_HAMBURGER_STATE_BACK_ARROW)
        }
        // The processed flag is saved so a handled intent is not routed again after recreation.
        if (intent != null) {
            outState.putBoolean(HOST_ACTIVITY_INTENT_PROCESSED, intent.getBooleanExtra(HOST_ACTIVITY_INTENT_PROCESSED, false))
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Checks the modules for attention messages on every start; it does nothing when no module
     * matches the selected tab.
     */
    override fun onStart() {
        super.onStart()
        // The current nav position resolves to a module through moduleForNavPosition.
        val module = moduleForNavPosition(selectedTabPosition) ?: return
        val enabledModules = moduleManager.orderedEnabledModules
        val account = injectedPreferences.getAccount(accountId)
        viewModel.checkForAttentionMessageInModules(account, module.moduleType, enabledModules)
    }

    override fun setupToolbar() { }

    /**
     * Caches the fragment in a container under its position, but only when it implements
     * ModuleFragmentApi.
     */
    fun findFragmentAndCache(@IdRes resId: Int, position: Int) {
        val findFragmentById = supportFragmentManager.findFragmentById(resId)
        // A null or non-module fragment leaves the cache entry unchanged.
        val moduleFragmentApi: ModuleFragmentApi? = findFragmentById as? ModuleFragmentApi
        moduleFragmentApi?.also { api ->
            val cache = ViewModelProvider(this)[ModuleFragmentCache::class.java]
            cache.fragmentByPositionMap[position] = api
        }
    }

    /**
     * Creates the delegate on demand when it does not exist yet; this needs the drawer, the nav
     * bar and the shared view model to be assigned already.
     */
    override fun getCurrentMainFragment(): Fragment? {
        // The result comes from the position cache for the selected tab, so it is null for a tab
        // that has not been cached yet.
        if (!(::mailHostActivityApiDelegate.isInitialized)) {
            createMailHostActivityApiDelegate()
        }
        return getFragmentForPosition(selectedTabPosition)?.fragment
    }

    /**
     * Reads the view model's current state, so it fails if called before viewModel is assigned.
     */
    val selectedTabPosition: Int
        get() = viewModel.state.value.selectedItemIndex

    /**
     * Returns false before the delegate exists, so it is safe to call early, for example from
     * onSaveInstanceState.
     */
    override fun isDrawerOpened(): Boolean {
        if (::mailHostActivityApiDelegate.isInitialized) {
            return mailHostActivityApiDelegate.isDrawerOpened()
        }
        return false
    }

    /**
     * Does nothing while appbarDelegate is null.
     */
    override fun showTopAndBottomBars() {
        appbarDelegate?.showTopAndBottomBars()
    }

    /**
     * Events come from toolbarViewModel, which modules collect through TopAppBarHost.
     */
    override fun getTopAppBarEvents(): SharedFlow<TopAppBarEvent> = toolbarViewModel.topAppBarEvent

    /**
     * Each update is sent to toolbarViewModel as an intent; the app bar composable renders the
     * result.
     */
    override fun updateTopAppBarNavigation(navigation: TopAppBarNavigation) {
        toolbarViewModel.onIntent(TopAppBarIntent.UpdateNavigation(navigation))
    }

    /**
     * The actions are copied into an immutable list before being handed to the view model.
     */
    override fun updateTopAppBarActions(actions: List<TopAppBarAction>) {
        toolbarViewModel.onIntent(TopAppBarIntent.UpdateActions(actions.toImmutableList()))
    }

    override fun updateTopAppBarText(text: TopAppBarText) {
        toolbarViewModel.onIntent(TopAppBarIntent.UpdateText(text))
    }

    /**
     * Handles app routes whose first segment is "cloud" by turning them into a deep-link intent
     * for the cloud module; any other first segment is left for other destinations. It throws
     * IllegalArgumentException when the route runs out of segments.
     */
    override fun consume(route: AppRoute): Boolean {
        val segments = route.segments
        require(segments.isNotEmpty()) { "Route is empty" }
        // removeFirst changes route.segments itself, so the caller's route loses the segments read
        // here.
        if (segments.removeFirst() != "cloud") {
            return false
        }
        // Copies the current intent so its extras carry over while the action and route are
        // replaced.
        val intent = Intent(getIntent())
        require(segments.isNotEmpty()) { "Route is empty" }
        // Only the second segment is used; any further segments are ignored.
        val path = "cloud/" + segments.removeFirst()
        val queryParams = route.queryParams
        intent.action = "ACTION_DEEPLINK"
        // Example: segments ["cloud", "showPhotoReminder"] give path "cloud/showPhotoReminder",
        // which splits into two parts and matches the photo reminder route.
        val pathSegments = path.split("/")
        // Example: showPhotoReminder with albumURI "abc" gives PhotoTimelineAlbum("abc"); a blank
        // or missing albumURI gives PhotoTimeline; an unknown name gives null.
        val deeplinkRoute: DeeplinkRoute? = if (pathSegments.size == 2 && pathSegments.first() == "cloud") {
            when (pathSegments[1]) {
                "showPhotoBackupFolderSelection" -> DeeplinkRoute.PhotoBackupFolderSelection
                "showPhotoBackup" -> DeeplinkRoute.PhotoBackup
                "showPhotoReminder" -> queryParams["albumURI"]
                    ?.takeIf { it.isNotBlank() }
                    ?.let { DeeplinkRoute.PhotoTimelineAlbum(it) }
                    ?: DeeplinkRoute.PhotoTimeline
                "showStartView" -> DeeplinkRoute.ShowStartView
                else -> null
            }
        } else {
            null
        }
        // A null route is still stored under the key.
        intent.putExtra("KEY_DEEPLINK_ROUTE", deeplinkRoute)
        // The processed flag copied from the old intent is removed so handleModuleIntent routes
        // this intent.
        intent.removeExtra(HOST_ACTIVITY_INTENT_PROCESSED)
        setIntent(intent)
        handleModuleIntent(intent)
        // Returns true for every "cloud" route, including unknown ones that produced a null route.
        return true
    }

    /**
     * Returns the cached fragment for a position, or null when that position was never cached.
     */
    fun getFragmentForPosition(position: Int): ModuleFragmentApi? {
        return ViewModelProvider(this)[ModuleFragmentCache::class.java]
            .fragmentByPositionMap[position]
    }

    /**
     * Shows a module's main fragment in its tab container and records it in the cache.
     * savedInstanceState is only used when a new fragment has to be created, and nothing happens
     * when no module matches the position.
     */
    fun showFragment(position: Int, @IdRes containerId: Int, fragmentManager: FragmentManager, savedInstanceState: Bundle?) {
        val currentFragment = fragmentManager.findFragmentById(containerId)
        val cache = ViewModelProvider(this)[ModuleFragmentCache::class.java]

        // The tag is the module type's text, so the same module always gets the same tag.
        moduleForNavPosition(position)?.let { module ->
            val tag = module.moduleType.text
            // A fragment with a matching tag is kept as it is, so repeated state emissions for the
            // same tab do not rebuild it.
            if (currentFragment?.tag != tag) {
                // The requested tab is not the current tab. Replace in viewport.
                val moduleFragment: ModuleFragmentApi = module.getMainFragment(savedInstanceState)
                // The remove and add happen in one synchronous transaction, so the cache update
                // below refers to a fragment that is already attached; allowStateLoss permits
                // commits after state has been saved.
                fragmentManager.commitNow(allowStateLoss = true) {
                    currentFragment?.let { remove(it) }
                    add(containerId, moduleFragment.fragment, tag)
                }
                // The cache now points at the new fragment.
                cache.fragmentByPositionMap[position] = moduleFragment
            } else {
                // Covers a fragment restored by the fragment manager, so the cache points at the
                // live instance.
                cache.fragmentByPositionMap[position] = currentFragment as ModuleFragmentApi
            }
            // Only the chosen tab's container stays VISIBLE; this indexes tabLayouts by position,
            // so the position must be within the four tabs.
            if (tabLayouts.isNotEmpty()) {
                tabLayouts.forEach { it.visibility = View.GONE }
                tabLayouts[position].visibility = View.VISIBLE
            }
        }
    }

    /**
     * Until the nav items are set, a position maps directly to the manager's module order;
     * afterwards it maps through the nav item's module type. Out-of-range positions give null in
     * both cases.
     */
    internal fun moduleForNavPosition(position: Int): ModulesAdapter? {
        val navItems: List<NovaNavItem> = viewModel.state.value.navItems
        return if (navItems.isEmpty()) {
            // return first if navItems not initialized yet
            moduleManager.orderedEnabledModules.getOrNull(position)
        } else {
            // Example: nav items [MAIL, X] with position 1 look up the enabled module of type X;
            // position 5 gives null.
            navItems.getOrNull(position)?.let { moduleManager.getEnabledModule(it.moduleType) }
        }
    }

    /**
     * Gives -1 when the type is not in the nav items, including before they are set.
     */
    fun navPositionForModuleType(moduleTypeToSearch: ModuleType): Int {
        return viewModel.state.value.navItems.indexOfFirst { it.moduleType == moduleTypeToSearch }
    }

    /**
     * Nothing happens when the module type has no nav position.
     */
    private fun showBottomNavigationBadge(moduleType: ModuleType) {
        val position = navPositionForModuleType(moduleType)
        if (position != -1) {
            viewModel.handleAction(HostActivityViewModel.NovaNavAction.UpdateBadge(position, true))
        }
    }

    private fun removeBottomNavigationBadge(moduleType: ModuleType) {
        val position = navPositionForModuleType(moduleType)
        if (position != -1) {
            viewModel.handleAction(HostActivityViewModel.NovaNavAction.UpdateBadge(position, false))
        }
    }

    /**
     * postValue may be called from any thread; several posts made before the main thread
     * dispatches are merged, so only the latest value is delivered.
     */
    private fun handleMailSentEvent(event: MailSendingEvent) {
        fragmentsSharedViewModel._mailSendingEventLiveData.postValue(event)
    }

    /**
     * Opens the security verification screen for an unverified-login obligation. A push and a
     * prompt differ only in initiating_source.
     */
    private fun handleUnverifiedLoginRequest(obligation: UnverifiedLoginObligation) {
        // The when has no else branch, so it compiles only while these two are the only Source
        // subtypes.
        val initiatingSource = when (obligation.source) {
            is UnverifiedLoginSource.PushNotification -> "PUSH_NOTIFICATION"
            is UnverifiedLoginSource.Request -> "PROMPT"
        }
        startActivity(
            Intent(this, SecurityVerificationActivity::class.java).apply {
                // Casting to Parcelable selects the Parcelable overload of putExtra.
                putExtra("account_id", obligation.accountId as Parcelable)
                putExtra("confirmation_id", obligation.confirmationId)
                putExtra("security_type", "UNVERIFIED_LOGIN")
                putExtra("initiating_source", initiatingSource)
            }
        )
    }

    /**
     * The coming-from values are compared in loadedFragmentInitializer; the keys are shared
     * between the intent extras and the saved instance state.
     */
    companion object {
        /**
         * Values for the coming-from extra; the first three and unknown values give the hamburger,
         * the next two give the back arrow.
         */
        internal const val HOST_ACTIVITY_COMING_FROM_NAV_DRAWER: String =
            "HostActivity.COMING_FROM_NAV_DRAWER"
        internal const val HOST_ACTIVITY_COMING_FROM_SMART_SERVICE_LABEL: String =
            "HostActivity.COMING_FROM_SMART_SERVICE_LABEL"
        internal const val HOST_ACTIVITY_COMING_FROM_ONE_INBOX: String =
            "HostActivity.COMING_FROM_ONE_INBOX"
        internal const val HOST_ACTIVITY_COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK: String =
            "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK"
        internal const val HOST_ACTIVITY_COMING_FROM_GROUP_NOTIFICATION: String =
            "HostActivity.COMING_FROM_GROUP_NOTIFICATION"

        internal const val TIMED_EVENT_HOST_ACTIVITY_ON_CREATE: String = "HostActivity.onCreate"
        internal const val TIMED_EVENT_HOST_ACTIVITY_ON_RESUME: String = "HostActivity.onResume"

        /**
         * Read from intent extras on start and on new intents, and written to saved state.
         */
        private const val HOST_ACTIVITY_COMING_FROM_KEY: String = "HostActivity.COMING_FROM_KEY"
        /**
         * Extra name for the processed flag that handleModuleIntent checks and the save and
         * restore path carries over.
         */
        private const val HOST_ACTIVITY_INTENT_PROCESSED: String = "processed"
        private const val HOST_ACTIVITY_NAVIGATION_DRAWER_STATE: String =
            "HostActivity.NAVIGATION_DRAWER_STATE"
        private const val HOST_ACTIVITY_POSITION_BY_FRAGMENT_TAG: String =
            "HostActivity.POSITION_BY_FRAGMENT_TAG"
        /**
         * Values for forceBurgerOrBackArrowState and the saved hamburger extra.
         */
        private const val HOST_ACTIVITY_HAMBURGER_STATE_NO_FORCE: Int = 0
        private const val HOST_ACTIVITY_HAMBURGER_STATE_HAMBURGER: Int = 1
        private const val HOST_ACTIVITY_HAMBURGER_STATE_BACK_ARROW: Int = 2
        /**
         * Used for the account in saved state and for the account extra in handleNonAnaIntent.
         */
        private const val HOST_ACTIVITY_ACCOUNT_KEY: String = "HostActivity.ACCOUNT_KEY"
        private const val HOST_ACTIVITY_EXTRA_HAMBURGER_STATE: String =
            "HostActivity.HAMBURGER_STATE"
        internal const val HOST_ACTIVITY_MAIL_QUOTA_UPSELL_KEY: String =
            "HostActivity.MAIL_QUOTA_UPSELL_KEY"
        internal const val HOST_ACTIVITY_ACCOUNT_SETTINGS_KEY: String =
            "HostActivity.ACCOUNT_SETTINGS_KEY"
        internal const val HOST_ACTIVITY_ACCOUNT_UUID_KEY: String =
            "HostActivity.ACCOUNT_UUID_KEY"
        /**
         * Key for an incoming account id and for the account argument passed to new tab fragments.
         */
        private const val MAIL_LIST_ACCOUNT_KEY: String = "MailListFragment.AccountId"
        internal const val INFO_LAYER_PREMIUM_MAIL_TRACK_FREE: String =
            "mail_trackFree"
    }
}
