/*
 * Shows a web page described by PPPSettings in a WebView, wires a JavaScript interface into it,
 * and controls when the user may dismiss it. onCreate pulls collaborators from the application
 * component and reads settings and account from the arguments; without settings it removes itself,
 * and onViewCreated then bails out through the isInitialized check. onViewCreated creates a show
 * countdown, a forced-mode maximum-duration countdown and a close-button delay countdown, whose
 * remaining times go into saved state so a recreation resumes them. Orientation is locked while
 * resumed, and onBackPressed and removeFromFragmentManager decide and perform closing, reporting
 * it to the shared view model.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.util.TimeTracker
import kotlinx.coroutines.launch
import timber.log.Timber

class PermissionPlayOutDialogFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so onPPPClosed is delivered to the same model instance that
     * other fragments of that activity obtain.
     */
    internal val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper
    lateinit var timeTracker: TimeTracker
    lateinit var accountCapabilities: AccountCapabilities
    /**
     * Set only when the arguments carry a PPPSettings; onViewCreated checks isInitialized before
     * any use.
     */
    lateinit var pppSettings: PPPSettings
    var accountId: AccountId = AccountId.INVALID
    var usecase: Usecase = Usecase.Appstart
    lateinit var closeButtonView: ImageButton
    var closeButtonCounter: CountDownTimer? = null
    /**
     * Null until the coroutine in onViewCreated resolves the delay; zero means the close button is
     * active, which onBackPressed tests.
     */
    var closeButtonDelayLeft: Long? = null
    var mainView: CoordinatorLayout? = null
    lateinit var webView: WebView
    lateinit var fakePermissionPlayout: FakePermissionPlayout
    lateinit var accountManager: AccountManager

    /**
     * Both values are written by onSaveInstanceState and read back in onViewCreated as the
     * starting durations of the show counter and the maximum-duration counter.
     */
    var showTimeLeft: Long = 0L
    var untilShowTimeLeft: Long = 0L

    lateinit var onDataChangedParser: OnDataChangedParser
    var maxDurationSinceInitTimeCounter: CountDownTimer? = null

    /**
     * Registered in onResume and removed in onPause; on each layout pass it requests sensor
     * landscape or sensor portrait to match the display shape, and returns early when that is
     * already requested so the activity is not asked again.
     */
    val listener =
        OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val currentOrientation = requireActivity().requestedOrientation
            requireActivity().requestedOrientation = if (isLandscape()) {
                if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                ) {
                    return@OnLayoutChangeListener
                }
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                ) {
                    return@OnLayoutChangeListener
                }
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }

    private fun isLandscape() =
        resources.displayMetrics.run { widthPixels > heightPixels }

    lateinit var showCounter: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        permissionPlayOutHelper = applicationComponent.permissionPlayOutHelper()
        timeTracker = applicationComponent.timeTrackerProvider.get()
        accountCapabilities = applicationComponent.accountCapabilitiesProvider.get()

        fakePermissionPlayout = FakePermissionPlayout()

        onDataChangedParser = applicationComponent.onDataChangedParserProvider.get()

        accountManager = ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationComponent.applicationModule)

        // Missing or wrongly typed settings end the fragment at once; the early return leaves
        // pppSettings uninitialized.
        val settings = arguments?.getSerializable(EXTRA_PPPSETTINGS) as? PPPSettings
        if (settings == null) {
            removeFromFragmentManager()
            return
        }

        pppSettings = settings
        val uuid = arguments?.getString(EXTRA_ACCOUNTUUID) ?: ""
        // Bundle.getLong yields 0 for an absent key, so -1 applies only when there are no
        // arguments at all.
        val id = arguments?.getLong(EXTRA_ACCOUNTID) ?: -1L
        accountId = AccountId(uuid, id)
        usecase = arguments?.getParcelable<Usecase>("extra:usecase") ?: Usecase.Appstart
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_play_out, container, false)
        closeButtonView = view.findViewById<ImageButton>(R.id.permission_play_out_close).apply {
            setOnClickListener(
                PermissionPlayOutDialogFragmentLambda2(this@PermissionPlayOutDialogFragment, this)
            )
            // The button stays inert until the close delay reaches zero.
            isClickable = false
        }
        webView = view.findViewById(R.id.permission_play_out_web_view)
        mainView = view.findViewById(R.id.permission_play_out_main)

        return view
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        if (!::pppSettings.isInitialized) return
        // True when the fragment is being recreated; passed into the web interface factory.
        val record = savedInstanceState != null
        closeButtonDelayLeft = null

        @Suppress("ComplexCondition")
        if (Build.VERSION.SDK_INT >= 36
        ) {
            // On API 36 and above, the main view is padded by the system bar and display cutout
            // insets, and the insets are consumed so child views do not apply them again.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
                )

                mainView?.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }

        val maxHideLoadingTime: Long = permissionPlayOutHelper.permissionPlayOutFixedConfigProvider.get().pppShowDuration.inWholeMilliseconds
        // Uses the configured show duration, or whatever remained when state was saved.
        val maxHideLoadingTimeLeft = savedInstanceState?.getLong("state:remainingPPPShowTime", maxHideLoadingTime) ?: maxHideLoadingTime
        maxDurationSinceInitTimeCounter = InitDurationSinceInitTimeOutCounter(maxHideLoadingTimeLeft, this)
        mainView?.visibility = View.GONE

        // A saved remaining time overrides the helper's delay for the counter, while
        // closeButtonDelayLeft keeps the helper's value unless the chosen delay is zero. Example:
        // helper returns 5000 and saved state holds 1200, so a 1200 ms counter is created and
        // closeButtonDelayLeft stays 5000.
        viewLifecycleOwner.lifecycleScope.launch {
            val initCloseActionTimer =
                permissionPlayOutHelper.getCloseActionTimer(accountId.uuid, usecase)
            closeButtonDelayLeft = initCloseActionTimer
            val closeActionTimer =
                savedInstanceState?.getLong("state:remainingPPPCloseButtonTime", initCloseActionTimer)
                    ?: initCloseActionTimer

            if (closeActionTimer == 0L) {
                closeButtonDelayLeft = 0
                closeButtonView.isClickable = true
                closeButtonView.alpha = 1f
            } else {
                closeButtonCounter =
                    InitCloseButtonCounter(closeActionTimer, this@PermissionPlayOutDialogFragment)
                // The counter is started here only if the view is already visible; otherwise it is
                // created but left idle.
                if (mainView?.visibility == View.VISIBLE) {
                    closeButtonCounter?.start()
                }
            }
        }

        // Debugging is off and file and content access are disabled, while JavaScript and DOM
        // storage stay enabled for the page.
        WebView.setWebContentsDebuggingEnabled(false)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.run {
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowFileAccess = false
            setSupportMultipleWindows(true)
            allowContentAccess = false
        }

        webView.webChromeClient = InitWebViewChromeClient()

        // The page reaches the interface under PPP_WEB_INTERFACE_NAME; onDestroyView removes it
        // before destroying the WebView.
        webView.addJavascriptInterface(
            PermissionPlayOutWebInterface(
                pppSettings,
                CreatePermissionPlayOutWebInterface(this, record)
            ),
            PPP_WEB_INTERFACE_NAME
        )
        webView.loadUrl(pppSettings.url)
        // Only forced mode gets the maximum-duration timeout.
        if (pppSettings.pppMode == PPP_SETTINGS_MODE_FORCED) {
            maxDurationSinceInitTimeCounter?.start()
        }
        timeTracker.trackStart("durationsinceinit")

        webView.webViewClient = InitWebViewClient(pppSettings, this)

        mainView?.run {
            visibility = View.GONE
        }

        // Example: an expiration threshold of 10 minutes gives a 9 minute display limit, 540000
        // ms.
        val duration: Long = (permissionPlayOutHelper.permissionPlayOutFixedConfigProvider.get().accessTokenExpirationThreshold * 0.9).inWholeMilliseconds

        val showCounterLeft = savedInstanceState?.getLong("state:remainingDisplayTime", duration) ?: duration
        showCounter = InitShowTimeoutCounter(showCounterLeft, this)

        // The show counter starts in every mode.
        showCounter.start()
    }

    // Maps the account brand (by ordinal) to the package name of its mail app
    @Suppress("LongMethod")
    fun accountToPackageName(accountId: AccountId): String? =
        when (accountManager.getAccount(accountId).brand.ordinal) {
            // Ordinals 3 and 4 yield no package, and any ordinal above 6 throws.
            0, 5, 6 -> "de.gmx.mobile.android.mail"
            1 -> "de.web.mobile.android.mail"
            2 -> "com.mail.mobile.android.mail"
            3, 4 -> null
            else -> throw NoWhenBranchMatchedException()
        }

    override fun onDestroyView() {
        closeButtonView.animate().cancel()
        mainView?.removeAllViews()
        mainView = null

        // Guarded because onViewCreated returns before creating showCounter when settings are
        // missing.
        if (::showCounter.isInitialized) showCounter.cancel()
        maxDurationSinceInitTimeCounter?.cancel()
        closeButtonCounter?.cancel()
        closeButtonCounter = null

        webView.removeJavascriptInterface(PPP_WEB_INTERFACE_NAME)
        webView.destroy()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Releases the lock so the system chooses orientation again while this fragment is not
        // resumed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        webView.removeOnLayoutChangeListener(listener)
    }

    override fun onResume() {
        super.onResume()

        // Locks the current orientation; the layout listener then switches it to the matching
        // sensor orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        webView.addOnLayoutChangeListener(listener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putLong("state:remainingDisplayTime", showTimeLeft)
            putLong("state:remainingPPPShowTime", untilShowTimeLeft)
            // Saved only once resolved; if absent on restore, the helper's delay is used again.
            closeButtonDelayLeft?.let { putLong("state:remainingPPPCloseButtonTime", it) }
        }
        super.onSaveInstanceState(outState)
    }

    fun hidePPPForceModeBlockingProgress() {
        if (!isAdded) return

        val fragment =
            parentFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment")

        // allowStateLoss lets the removal go through even after the state has been saved.
        if (!requireActivity().isFinishing && fragment != null) {
            Timber.d("Hide PermissionPlayOutProgressFragment")
            parentFragmentManager.commit(allowStateLoss = true) {
                remove(fragment)
            }
        }
    }

    fun onBackPressed(): Boolean {
        val uppViewVisible: Boolean =
            mainView?.visibility == View.VISIBLE
        val closeButtonIsActive: Boolean =
            closeButtonDelayLeft == 0L

        val isCampaign = (arguments?.getSerializable(EXTRA_PPPSETTINGS) as? PPPSettings?)?.pppMode == PPP_SETTINGS_MODE_CAMPAIGN
        // A visible view closes only when the close delay has reached zero; a hidden one closes
        // only in campaign mode. Example: hidden view in forced mode returns false.
        val canClose = if (uppViewVisible) {
            closeButtonIsActive
        } else {
            isCampaign
        }

        // Returns true when the press was handled here.
        return if (uppViewVisible && canClose) {
            fragmentsSharedViewModel.onPPPClosed()
            true
        } else if (canClose) {
            removeFromFragmentManager()
            true
        } else {
            Timber.i("NO, NO, NO not yet allowed")
            false
        }
    }

    fun removeFromFragmentManager(resetTimers: Boolean = false, notifyListener: Boolean = false) {
        if (!isAdded) return

        // Rewrites this account's last-checked and last-shown times so the next check and show are
        // not held back by their intervals.
        if (resetTimers) {
            val helper = permissionPlayOutHelper
            val uuid = accountId.uuid
            val now = System.currentTimeMillis()
            // the account whose last check lies furthest back
            val oldestCheckedAccount = helper.preferences.accounts.minBy { helper.getLastChecked(it.uuid) }
            val lastChecked = helper.getLastChecked(oldestCheckedAccount.uuid)
            val config = helper.permissionPlayOutFixedConfigProvider.get()
            val showIntervalMillis = config.showInterval.inWholeMilliseconds
            val checkIntervalMillis = config.checkInterval.inWholeMilliseconds
            // Example: now 10000000 and check interval 3600000; if this account is not the oldest
            // and the oldest was checked at 5000000, this account gets 4999999 and becomes the
            // oldest; otherwise it gets 6399999, just past due.
            val newLastChecked =
                if (uuid != oldestCheckedAccount.uuid && lastChecked <= now - checkIntervalMillis) {
                    (lastChecked - 1L).coerceAtLeast(0L)
                } else {
                    (now - checkIntervalMillis - 1L).coerceAtLeast(0L)
                }
            helper.setLastChecked(uuid, newLastChecked)
            val lastShown = helper.pref.getLong(uuid + "pref.last_shown", 0L)
            // Only a recent show is backdated to just beyond the show interval.
            if (System.currentTimeMillis() - lastShown < showIntervalMillis) {
                helper.setLastShown(uuid, (now - showIntervalMillis - 1L).coerceAtLeast(0L))
            }
        }

        fragmentsSharedViewModel.onPPPClosed()

        if (notifyListener) {
            val currentUsecase = usecase
            // Only the AlertCenter use case carries a listener to notify.
            if (currentUsecase is Usecase.AlertCenter) {
                currentUsecase.listener?.onUppClosed()
            }
        }

        // The removal commits with allowStateLoss, but the back stack is popped only before state
        // is saved, since popBackStack throws IllegalStateException afterwards.
        parentFragmentManager
            .findFragmentByTag(TAG)
            ?.let {
                parentFragmentManager.commit(allowStateLoss = true) {
                    remove(it)
                }
            }

        if (!parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        const val TAG = "PermissionPlayOutDialogFragment"
        const val EXTRA_PPPSETTINGS = "extra:pppSettings"
        const val EXTRA_ACCOUNTUUID = "extra:accountUuid"
        const val EXTRA_ACCOUNTID = "extra:accountId"

        const val PPP_WEB_INTERFACE_NAME = "MaM_Mail_App"

        const val PPP_SETTINGS_MODE_FORCED = "forced"
        const val PPP_SETTINGS_MODE_CAMPAIGN = "campaign"
    }
}
