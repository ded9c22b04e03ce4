/*
 * Builds and drives the storage module's side navigation drawer. onCreateView inflates the layout,
 * wires the menu items, schedules the ad banner, fills the account picker and requests quota data;
 * onViewCreated then installs inset listeners. Quota is loaded in two steps: a server download
 * (only when the host's main fragment is a SmartDriveFragment), then a read of stored account info
 * on the io scheduler, with the result handed to QuotaUpdateHandler. A sticky account event,
 * delivered while the fragment is started, repeats the quota, banner and picker updates. A bottom
 * spacer is resized whenever the visibility of the lock row or the banner changes.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.AmxRect
import com.meltarix.portal.android.lib.view.setInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.tracker.NavDrawerAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host activity must implement HostActivityApi, which onAttach enforces, and this fragment
 * receives banner clicks as an OnBannerClickListener. Most collaborators come from the application
 * component at construction, before any lifecycle callback runs.
 */
class NavigationDrawerFragment : Fragment(), OnBannerClickListener {
    /**
     * Assigned in onCreateView; reading these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var textSpaceRemaining: TextView
    internal lateinit var textSpaceTitle: TextView
    internal lateinit var progressBar: ProgressBar
    private lateinit var aboutMenuItem: DrawerMenuItem
    /**
     * Nullable, unlike the other menu items, so its text and listener are set through safe calls.
     */
    private var helpAndFeedbackMenuItem: DrawerMenuItem? = null
    private lateinit var autouploadMenuItem: DrawerMenuItem
    private lateinit var settingsMenuItem: DrawerMenuItem
    internal var hostActivityApi: HostActivityApi? = null
    /**
     * Replaced in onCreateView by an instance built from the fragment's context, so the
     * component's instance is used only until the first view is created.
     */
    private var accountAvatarRepository: AccountAvatarRepository =
        ComponentProvider.getApplicationComponent().accountAvatarRepository
    val onlineStorageAccountManager: OnlineStorageAccountManager =
        ComponentProvider.getApplicationComponent().onlineStorageAccountManager
    private var lockAppContainer: FrameLayout? = null
    private var lockAppButton: ConstraintLayout? = null
    private val fileModule = ComponentProvider.getApplicationComponent().fileModule
    internal val hostApi: HostApi = ComponentProvider.getApplicationComponent().hostApi
    /**
     * Holds the current quota read. It is disposed before each new read and in onPause, so at most
     * one read is active.
     */
    private var quotaDefinitionDisposable: Disposable? = null
    internal var roundedPercentage = 0
    private var notSupportedView: View? = null
    private var drawerItemContainer: LinearLayout? = null
    private val rxCommandExecutor: RxCommandExecutor =
        ComponentProvider.getApplicationComponent().commandExecutor
    private val applicationContext: Context =
        ComponentProvider.getApplicationComponent().context
    internal val accountPickerStateManager =
        AccountPickerStateManager(ComponentProvider.getApplicationComponent().context)
    private lateinit var accountPicker: ComposeView
    private lateinit var spacer: View
    internal lateinit var iapAdBanner: FrameLayout
    /**
     * Cancelled before each relaunch in setIapAdBannerVisibility, so only the latest availability
     * collection updates the banner.
     */
    private var iapAdBannerVisibilityJob: Job? = null
    private val autoUploadManager = ComponentProvider.getApplicationComponent().getAutoUploadManager()
    private val mainDispatcher = ComponentProvider.getApplicationComponent().getDispatcherComponent().mainDispatcher()
    /**
     * Launched on the fragment's scope rather than the view's. It is cancelled again on each view
     * creation and in onDetach.
     */
    private var setUpIapAdBannerJob: Job? = null
    internal val analyticsHelper = NavDrawerAnalyticsHelper(
        analytics = ComponentProvider.getApplicationComponent().analytics,
        upsellingLabelBuilder = ComponentProvider.getApplicationComponent().upsellingLabelBuilder,
    )

    internal val cloudUpsellManager = ComponentProvider.getApplicationComponent().cloudUpsellManager()

    private val anaDispatcher = AnaDispatcher

    /**
     * Registered as a property initializer because the Fragment API requires registration before
     * the fragment is created. onBannerClicked passes this launcher to launchUpsell.
     */
    private val iapLauncher = registerForActivityResult(InAppPurchaseActivityResultContract(), UpsellResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        accountAvatarRepository = AccountAvatarRepositoryImpl(this.requireContext())
        val rootView = inflater.inflate(R.layout.cloud_fragment_navigation_drawer, container, false)

        progressBar = rootView.findViewById(R.id.drawer_progressbar_spaceused)
        textSpaceRemaining = rootView.findViewById(R.id.drawer_text_storage_available)
        textSpaceTitle = rootView.findViewById(R.id.drawer_text_storage_total)

        aboutMenuItem = rootView.findViewById(R.id.drawer_item_about)

        helpAndFeedbackMenuItem = rootView.findViewById(R.id.drawer_item_help_and_feedback)
        helpAndFeedbackMenuItem?.setText(getString(R.string.cloud_drawer_menu_help))

        autouploadMenuItem = rootView.findViewById(R.id.drawer_item_autoupload)
        settingsMenuItem = rootView.findViewById(R.id.drawer_item_settings)
        lockAppContainer = rootView.findViewById(R.id.drawer_lock_app_container)
        lockAppButton = rootView.findViewById<ConstraintLayout>(R.id.drawer_lock_app)

        val scrollViewContainer: FrameLayout = rootView.findViewById(R.id.drawer_scrollview_container)
        val scrollView = rootView.findViewById<View>(R.id.drawer_scrollview) as ScrollView
        notSupportedView = rootView.findViewById(R.id.not_supported_view_drawer)
        drawerItemContainer = rootView.findViewById(R.id.drawer_item_container)

        accountPicker = rootView.findViewById(R.id.account_picker)
        spacer = rootView.findViewById(R.id.spacer)

        val logoView = rootView.findViewById<TextView>(R.id.drawer_logo_text)
        // The style comes from an integer resource, so it can vary by configuration while the
        // current typeface is kept.
        logoView.setTypeface(
            logoView.typeface,
            resources.getInteger(R.integer.cloud_navigation_drawer_logo_text_style),
        )
        iapAdBanner = rootView.findViewById(R.id.iap_ad_banner)
        // A recreated view of the same fragment instance cancels any setup still pending from the
        // previous view.
        setUpIapAdBannerJob?.cancel()
        setUpIapAdBannerJob = lifecycleScope.launch(mainDispatcher) {
            // replace keeps one banner in the container on repeat calls; commitAllowingStateLoss
            // won't throw after state is saved, though the change may then be lost. The banner
            // reports its clicks to this fragment (OnBannerClickListener).
            childFragmentManager.beginTransaction().replace(
                R.id.iap_ad_banner,
                AdBannerFragment().apply {
                    // The keys are plain strings and must match the ones AdBannerFragment reads
                    // from its arguments.
                    arguments = bundleOf(
                        "icon_res_id" to R.drawable.cloud_iap_banner_icon,
                        "title" to resources.getString(R.string.cloud_iap_banner_title),
                        "detail" to resources.getString(R.string.cloud_iap_banner_detail),
                        "clickable_footer" to resources.getString(R.string.cloud_iap_banner_footer)
                    )
                },
                "AdBannerFragment"
            ).commitAllowingStateLoss()
            // Runs only after the banner transaction is committed, so the container's visibility
            // then follows the upsell availability flow.
            setIapAdBannerVisibility()
        }

        // Taps on the storage summary go to AccountInfoClickListener, which gets this fragment.
        rootView.findViewById<View>(R.id.drawer_storageleft_container).setOnClickListener(AccountInfoClickListener(this))

        // Decided once per view creation; a later change to the feature flag shows only after the
        // view is rebuilt.
        autouploadMenuItem.visibility = if (autoUploadManager.isAutoUploadFeatureEnabled()) View.VISIBLE else View.GONE

        // Bind OnClickListener for the views
        lockAppButton?.setOnClickListener {
            // The drawer is closed before locking, and the auto-upload item is unchecked.
            hostActivityApi?.closeDrawer()
            autouploadMenuItem.isSelected = false
            lifecycleScope.launch {
                hostApi.lockNow()
            }
        }

        // All four items share onDrawerItemClicked, which dispatches on the clicked view's id.
        aboutMenuItem.setOnClickListener { onDrawerItemClicked(aboutMenuItem) }
        helpAndFeedbackMenuItem?.setOnClickListener { onDrawerItemClicked(helpAndFeedbackMenuItem!!) }
        autouploadMenuItem.setOnClickListener { onDrawerItemClicked(autouploadMenuItem) }
        settingsMenuItem.setOnClickListener { onDrawerItemClicked(settingsMenuItem) }

        // Both run on every view creation. onResume later re-reads stored quota, and the account
        // event repeats the picker and quota steps.
        updateAccountPicker()
        loadQuotaDetailsFromServer()
        return rootView
    }

    /**
     * Does nothing when no account is selected. When the activity's current main fragment is a
     * SmartDriveFragment, the download command runs first: on success the stored quota is read,
     * and on error the failure is only logged and no stored read follows. In any other case the
     * stored quota is read at once.
     */
    private fun loadQuotaDetailsFromServer() {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
        if (onlineStorageAccount != null) {
            val activity = this.activity
            if (activity is HostActivityApi && activity.getCurrentMainFragment() is SmartDriveFragment) {
                val userDetailsCommand = DownloadUserInfoCommand(
                    onlineStorageAccount,
                )
                RxCommandExecutor.execute(
                    userDetailsCommand,
                    this::loadQuotaFromDBForSelectedAccount,
                    RxCommandExecutor.LogErrorAction(
                        userDetailsCommand,
                    ),
                )
            } else {
                loadQuotaFromDBForSelectedAccount()
            }
        }
    }

    private fun updateAccountPicker() {
        // runBlocking holds the calling thread until the account read and the avatar URI lookup
        // finish, and yields an item or null.
        val accountItems = runBlocking {
            val account = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount
            if (account != null) {
                // The display name joins first and last name and trims it, so an empty part leaves
                // no edge space: "First" and "" give "First ", trimmed to "First".
                AccountItem(
                    "${account.firstName} ${account.lastName}".trim(),
                    account.loginName.orEmpty(),
                    account.mUuid,
                    0,
                    true,
                    IndicatorType.None,
                    accountAvatarRepository.getUri(account.loginName.orEmpty()),
                )
            } else {
                null
            }
        }?.let {
            listOf(it)
        } ?: listOf()
        // With no current account the picker is not touched, so content set earlier stays in
        // place.
        if (accountItems.isNotEmpty()) {
            // The composition is disposed when the view tree's lifecycle is destroyed, so each
            // recreated view builds its own.
            accountPicker.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            accountPicker.setContent {
                // Unset means expanded; ExpandedChangeHandler stores later changes under this key.
                val expanded = remember {
                    mutableStateOf(accountPickerStateManager.prefs.getBoolean("AccountPicker.Expanded", true))
                }
                LooksTheme {
                    AccountPickerContent(accountItems, expanded, this@NavigationDrawerFragment).Content()
                }
            }
        }
    }

    /**
     * Runs only while the fragment is added, because it is also the success callback of the
     * asynchronous download and may fire after detachment. The previous read is disposed first, so
     * an older result cannot overwrite a newer one.
     */
    private fun loadQuotaFromDBForSelectedAccount() {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
        if (onlineStorageAccount != null && isAdded) {
            val userAccountInfoManager = onlineStorageAccount.userAccountInfoManager
            quotaDefinitionDisposable?.let { disposeJob ->
                disposeJob.dispose()
            }
            // subscribeOn puts QuotaDefinitionSource's work on the io scheduler whatever its place
            // in the chain, observeOn delivers the value to QuotaUpdateHandler on the main thread,
            // and errors go to ErrorLogger.
            quotaDefinitionDisposable = Single.create(
                QuotaDefinitionSource(userAccountInfoManager),
            ).observeOn(
                AndroidSchedulers.mainThread(),
            ).subscribeOn(
                Schedulers.io(),
            ).subscribe(
                QuotaUpdateHandler(
                    this,
                ),
                ErrorLogger(),
            )
        }
    }

    /**
     * Attaching to a host without HostActivityApi fails at once with IllegalArgumentException, so
     * hostActivityApi is set for every attached instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            throw IllegalArgumentException(
                "Activity needs to implement HostActivityApi",
            )
        }
    }

    /**
     * Cancels the banner setup if it is still pending when the fragment leaves its activity.
     */
    override fun onDetach() {
        setUpIapAdBannerJob?.cancel()
        super.onDetach()
    }

    /**
     * Every click closes the drawer first. Only when the activity is a HostActivityApi is the
     * screen for the view's id opened; any other id just closes the drawer.
     */
    internal fun onDrawerItemClicked(view: View) {
        hostActivityApi?.closeDrawer()
        if (getActivity() is HostActivityApi) {
            when (view.id) {
                R.id.drawer_item_autoupload -> {
                    hostActivityApi!!.closeDrawer()
                    startActivity(
                        PhotoBackupActivationActivity.getIntent(
                            requireActivity(), null,
                        ),
                    )
                    // Logged after the backup activation screen is started, with the user
                    // interaction label carried in the extras.
                    val extras = AnalyticsExtraBuilder().apply {
                        userInteraction("navdrawer.auto-file-upload") {}
                    }.extras.toList()
                    analyticsHelper.analytics.logEvent(
                        AnalyticsEvent(
                            "navdrawer",
                            BusinessEventType.USER_ACTION,
                            null,
                            "navdrawer",
                            ApplicationArea.CLOUD,
                            extras,
                        ),
                    )
                }

                R.id.drawer_item_settings -> {
                    hostActivityApi!!.closeDrawer()
                    requireActivity().startActivity(
                        Intent(requireActivity(), SettingsActivity::class.java),
                    )
                }

                R.id.drawer_item_about -> {
                    requireActivity().startActivity(
                        Intent(activity, AboutActivity::class.java),
                    )
                }

                R.id.drawer_item_help_and_feedback -> {
                    requireActivity().startActivity(
                        Intent(activity, HelpAndFeedbackActivity::class.java),
                    )
                }
            }
        }
    }

    /**
     * Runs on each resume. The lock row follows the current locking setting, the spacer is resized
     * to match, and stored quota is read again.
     */
    override fun onResume() {
        super.onResume()
        lockAppContainer?.visibility = if (hostApi.lockScreen.isLockingEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Must follow the lock row update because the spacer height depends on that row's
        // visibility.
        updateContentBottomSpacer()
        loadQuotaFromDBForSelectedAccount()

        // accounts without the cloud capability get the "not supported" view instead of the drawer items
        val currentSelectedAccount = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount

        // A missing account is treated the same as one whose capabilities lack CLOUD.
        if (currentSelectedAccount == null || !currentSelectedAccount.capabilities.contains(Capability.CLOUD)) {
            drawerItemContainer?.visibility = View.GONE
            notSupportedView?.visibility = View.VISIBLE
        } else {
            drawerItemContainer?.visibility = View.VISIBLE
            notSupportedView?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so registration happens only if it
        // has not yet been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sticky, so the last posted GenericAccountEvent is delivered as soon as onStart registers;
     * onStart follows onCreateView, so the views used here are already assigned. ThreadMode.MAIN
     * keeps the view updates on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") genericAccountEvent: GenericAccountEvent) {
        loadQuotaDetailsFromServer()
        setIapAdBannerVisibility()
        updateAccountPicker()
    }

    override fun onPause() {
        super.onPause()
        // Stops an unfinished quota read when the fragment leaves the foreground; onResume starts
        // a fresh one.
        if (quotaDefinitionDisposable != null && !quotaDefinitionDisposable!!.isDisposed) {
            quotaDefinitionDisposable?.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbarContainer = view.findViewById<View>(R.id.toolbar_container)
        val scrollView = view.findViewById<View>(R.id.drawer_scrollview)
        // 647: inset types for system bars, display cutout and system overlays
        toolbarContainer.setPaddingInsetUpdateListener(
            647,
            0xa or 0x10,
            AmxRect.create(top = toolbarContainer.paddingTop, bottom = toolbarContainer.paddingBottom),
        )
        scrollView?.setPaddingInsetUpdateListener(647, 0xa or 0x20)
        // The banner gets a LockAwareInsets listener built on this fragment, not a padding
        // listener.
        iapAdBanner.setInsetUpdateListener(
            647,
            listener = LockAwareInsets(this),
        )
        lockAppContainer?.let { lockAppContainer ->
            lockAppContainer.setPaddingInsetUpdateListener(647, 0xa or 0x20)
        }
        // Called again so the spacer matches the visibility set while the view was created.
        updateContentBottomSpacer()
    }

    /**
     * Collects upsell availability for the nav drawer entry point and the selected account's host
     * uuid, which is null when no account is selected. Each emission shows or hides the banner and
     * resizes the spacer, and each true emission logs a banner display. The collection ends with
     * the view's lifecycle.
     */
    internal fun setIapAdBannerVisibility() {
        iapAdBannerVisibilityJob?.cancel()
        iapAdBannerVisibilityJob = viewLifecycleOwner.lifecycleScope.launch {
            val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            cloudUpsellManager.isUpsellAvailable(
                EntryPoint.CLOUD_NAV_DRAWER,
                accountUuid = onlineStorageAccount?.hostAccount?.uuid,
            ).collect { isAvailable ->
                iapAdBanner.visibility = if (isAvailable) View.VISIBLE else View.GONE
                updateContentBottomSpacer()
                if (isAvailable) {
                    analyticsHelper.onBannerDisplayed()
                }
            }
        }
    }

    /**
     * Height in dp is 52 for a visible lock row plus 104 for a visible banner, converted to
     * pixels. Both visible gives 156 dp, only the banner gives 104 dp, and neither gives 0 with no
     * conversion.
     */
    internal fun updateContentBottomSpacer() {
        val layoutParams = spacer.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = with(requireContext()) {
            var heightDp = 0
            if (lockAppContainer?.visibility == View.VISIBLE) {
                heightDp += 52
            }
            if (iapAdBanner.visibility == View.VISIBLE) {
                heightDp += 104
            }
            if (heightDp > 0) DeviceUtils.dpToPx(this, heightDp.toFloat()) else 0
        }
        spacer.layoutParams = layoutParams
        // Asks the banner to receive insets again after its neighbour's layout change.
        iapAdBanner.requestApplyInsets()
    }

    /**
     * Logs the click with its interaction label, the funnel entry point and, when the label
     * builder returns one, a media code. It then starts the upsell flow with the launcher
     * registered at construction.
     */
    override fun onBannerClicked() {
        val extras = AnalyticsExtraBuilder().apply {
            userInteraction("navdrawer.banner.upgrade-cloud") {}
            premiumFunnelEntryPoint("premium_cloud_drawer")
            analyticsHelper.upsellingLabelBuilder.mediaCode(IapCampaign.NavDrawer)?.let { mediaCode(it) }
        }.extras.toList()
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "navdrawer",
                BusinessEventType.USER_ACTION,
                null,
                "navdrawer",
                ApplicationArea.CLOUD,
                extras,
            ),
        )

        // Runs on the view's lifecycle scope, so a pending launch ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                cloudUpsellManager.launchUpsell(this@NavigationDrawerFragment.requireContext(), EntryPoint.CLOUD_NAV_DRAWER, iapLauncher, anaDispatcher)
            } catch (te: TimeoutCancellationException) {
                // a timed out upsell launch is ignored
            } catch (ce: CancellationException) {
                // Rethrown so coroutine cancellation still propagates.
                // TimeoutCancellationException is a CancellationException subtype, which is why
                // its catch must come first.
                throw ce
            } catch (e: Throwable) {
                // a failed upsell launch is ignored
            }
        }
    }

    /**
     * Executed by RxCommandExecutor; the command ends when
     * downloadUserInfosAndSystemFolders(false) returns, and any exception it throws reaches the
     * executor's error action.
     */
    private class DownloadUserInfoCommand(private val account: OnlineStorageAccount) : CompletableCommand {
        override fun doCommand() {
            account.smartDriveCommunicator.downloadUserInfosAndSystemFolders(false)
        }
    }
}
