/*
 * Shows one online storage account's details, its storage and its upgrade options in three Compose
 * views, and opens account deletion in a separate screen. onCreate takes its dependencies from
 * ComponentProvider and builds the view model through a factory. It then picks the account from
 * the intent, the saved state or the selected account, and finishes when none is found. The
 * storage and upgrade views are filled by SetupStorageAndUpgradeInfoAction inside lifecycleScope,
 * and that action runs again after a successful in-app purchase. Deletion URLs come from a
 * LiveData observer, which starts AccountDeletionActivity with the URL, while onSaveInstanceState
 * keeps the account id and the upsell flag across recreation.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/** Activity that let us view the account and storage informations. */
class AccountInfoActivity : AccountStateAwareActivity() {

    /**
     * Looked up on first access and then cached, so the first use must come after setContentView
     * in onCreate; whatever that first lookup returns is kept.
     */
    internal val accountInfoView by lazy { findViewById<ComposeView>(R.id.view_account_info_composable) }

    /**
     * Compose host for storage details; its composition strategy is set in
     * setupStorageAndUpgradeInfo before the content is built.
     */
    internal val storageInfoView by lazy { findViewById<ComposeView>(R.id.view_storage_info_composable) }

    internal val upgradeInfoView by lazy { findViewById<ComposeView>(R.id.view_upgrade_account_composable) }

    // region Analytics
    internal lateinit var analyticsHelper: AccountSettingsAnalyticsHelper
    /**
     * Restored from the saved state under the key "upsellingScreenWasOpened" and written back in
     * onSaveInstanceState, so it survives recreation.
     */
    internal var upsellingScreenWasOpened = false
    // endregion

    private var progressDialogFragment: IndeterminateProgressDialogFragment? = null

    internal lateinit var quotaNotificationBuilder: QuotaNotificationBuilder

    /**
     * Created directly here instead of being taken from the application component.
     */
    internal lateinit var externalUrlLauncher: ExternalUrlLauncher

    /**
     * Registered in onCreate, which is early enough for an activity result launcher, since these
     * must be registered before the activity reaches STARTED.
     */
    private lateinit var accountDeletionActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered as a field initializer, so it exists before the activity starts. Only
     * PurchaseSuccess is handled; every other result is ignored. After a purchase, a zero storage
     * amount is reset and the host is told to refresh, and then the storage and upgrade views are
     * rebuilt.
     */
    internal val iapLauncher =
        registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
            if (result is InAppPurchaseActivityResult.PurchaseSuccess) {
                if (viewModel.isAmountStorageZero()) {
                    viewModel.resetStorage()
                    updateCloudHomeScreenNow()
                }
                setupStorageAndUpgradeInfo()
            }
        }

    /**
     * Set once in onCreate; null means no account was found, and the activity then finishes.
     */
    internal var account: OnlineStorageAccount? = null

    // true if account management is allowed by the host app
    internal var isAccountManagementAllowed = false

    private lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    private lateinit var viewModelFactory: AccountInfoActivityViewModelFactory
    internal lateinit var mainDispatcher: CoroutineContext
    internal lateinit var viewModel: AccountInfoViewModel
    internal lateinit var cloudUpsellManager: CloudUpsellManager
    internal lateinit var anaDispatcher: AnaDispatcher

    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = ComponentProvider.applicationComponent
        // The same manager goes into the inherited accountManager and into the local field that is
        // used for the account lookup below.
        accountManager = applicationComponent.onlineStorageAccountManager
        onlineStorageAccountManager = applicationComponent.onlineStorageAccountManager
        analyticsHelper = AccountSettingsAnalyticsHelper(
            applicationComponent.analytics,
            applicationComponent.upsellingLabelBuilder,
        )
        quotaNotificationBuilder = applicationComponent.quotaNotificationBuilder
        externalUrlLauncher = com.meltarix.portal.android.lib.browser.ExternalUrlLauncher()
        // The deletion URL provider wraps a one-time-token provider that uses the no-redirect HTTP
        // client; both the provider and the view model share the IO dispatcher.
        viewModelFactory =
            applicationComponent.dispatcherComponent.let { dispatcherComponent ->
                AccountInfoActivityViewModelFactory(
                    AccountDeletionUrlProvider(
                        AccountDeletionOttProvider(
                            applicationComponent.context,
                            applicationComponent.noRedirectOkHttpClient,
                        ),
                        applicationComponent.onlineStorageAccountManager,
                        dispatcherComponent.ioDispatcher(),
                    ),
                    applicationComponent.hostApi,
                    applicationComponent.accountAvatarRepository,
                    dispatcherComponent.ioDispatcher(),
                )
            }
        mainDispatcher = applicationComponent.dispatcherComponent.mainDispatcher()
        cloudUpsellManager = applicationComponent.cloudUpsellManager()
        anaDispatcher = AnaDispatcher

        // Edge-to-edge is enabled before the layout is set, and setupWindowStyle then adjusts the
        // cutout mode and the bar contrast.
        enableEdgeToEdge(statusBarStyle = brandedStatusBar())
        setupWindowStyle()

        setContentView(R.layout.cloud_activity_accountinfo)
        // Installs compat inset dispatch on the root, so child views receive insets the way newer
        // API levels dispatch them.
        findViewById<View?>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }
        // Scoped to this activity, so it outlives configuration changes; it must exist before the
        // account block below uses it.
        viewModel = ViewModelProvider(this, viewModelFactory)[com.meltarix.portal.android.onlinestorage.activity.AccountInfoViewModel::class]

        // The toolbar pads itself by the system bar and cutout insets, because the window draws
        // behind them.
        findViewById<Toolbar?>(R.id.toolbar)?.let { toolbar ->
            toolbar.setPaddingInsetUpdateListener(
                typeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                sides = 0xf or 0x10,
                consume = true,
            )
            setSupportActionBar(toolbar)
            // Non-null here because setSupportActionBar was just called with this toolbar.
            supportActionBar!!.apply {
                setTitle(R.string.cloud_storage_info_title)
                setDisplayHomeAsUpEnabled(true)
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        // hide the made in Germany view
        findViewById<View>(R.id.view_made_in_germany).visibility = View.GONE

        // Only set when the activity is recreated; otherwise the field keeps its default of false.
        if (savedInstanceState != null) {
            upsellingScreenWasOpened =
                savedInstanceState.getBoolean("upsellingScreenWasOpened", false)
        }

        isAccountManagementAllowed = applicationComponent.hostApi.isModuleAllowedToManageAccounts()

        // account id is taken from the intent, then from the saved state, otherwise the selected account is used.
        account = when {
            // The intent extra wins over the saved state; the parcelable read from it is passed to
            // getAccount as it is.
            intent.hasExtra("account_id") ->
                onlineStorageAccountManager.getAccount(intent.extras!!.getParcelable<AccountId>("account_id"))

            savedInstanceState != null && savedInstanceState.containsKey("account_id") ->
                onlineStorageAccountManager.getAccount(savedInstanceState.getParcelable<AccountId>("account_id"))

            else -> onlineStorageAccountManager.selectedAccount
        }

        // The brand picks the resource for the account page URL, for example WEBDE maps to
        // cloud_my_account_url_web. UNKNOWN throws IllegalArgumentException, which aborts
        // onCreate.
        account?.let { account ->
            val myAccountUrl = when (AccountBrand.getFromInt(account.hostAccount.brand)) {
                AccountBrand.GMX, AccountBrand.GMXNET -> R.string.cloud_my_account_url_gmx
                AccountBrand.WEBDE -> R.string.cloud_my_account_url_web
                AccountBrand.MAILCOM -> R.string.cloud_my_account_url_mailcom
                AccountBrand.EUE -> R.string.cloud_my_account_url_eue
                AccountBrand.GMXCOM -> R.string.cloud_my_account_url_gmx_com
                AccountBrand.UNKNOWN -> {
                    throw IllegalArgumentException("Brand has no account details defined")
                }
            }

            val myAccountUrlResolved = getString(myAccountUrl)
            loadAccountAvatar(account.loginName)

            // Disposed when detached; the composable reads the user info and the avatar URI that
            // the view model exposes.
            accountInfoView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent {
                    AccountInfoScreenComposable(
                        userInfo = viewModel.userInfo,
                        accountAvatarUri = viewModel.accountAvatarUri,
                        myAccountUrl = myAccountUrlResolved,
                    )
                }
            }

            // User info is loaded through this account's communicator, and the storage and upgrade
            // views are built after that.
            val smartDriveCommunicator = this.account!!.smartDriveCommunicator
            viewModel.getUserInfo(smartDriveCommunicator)
            setupStorageAndUpgradeInfo()
        } ?: run {
            // finish does not return from onCreate, so the launcher and observer below are still
            // registered.
            finish()
        }

        accountDeletionActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("Got result from AccountDeletionActivityResultContract: %s", result)
            // Only OK and CANCELED are matched; any other result code falls through without
            // effect.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    account?.run {
                        viewModel.hostApi.moduleAccountEvents
                        accountId.value
                    }
                }

                Activity.RESULT_CANCELED -> {
                    Timber.d("Account deletion was cancelled")
                }
            }
        }

        val accountDeletionUrlLiveData = viewModel.accountDeletionTokenLiveData
        // The observer follows the activity lifecycle; each result first dismisses any progress
        // dialog that is showing.
        accountDeletionUrlLiveData.observe(this) { result: AccountDeletionUrlResult ->
            progressDialogFragment?.dismiss()
            when (result) {
                AccountDeletionUrlResult.Error -> {
                    // The error snackbar is anchored on the account info view.
                    CloudSnackbar(this).show(accountInfoView, R.string.cloud_unexpected_error)
                }

                is AccountDeletionUrlResult.Success -> {
                    val accountDeletionUrl = result.accountDeletionUrl
                    val accountDeletionActivityIntent = Intent(this, AccountDeletionActivity::class.java)
                    // AccountDeletionActivity reads the URL from the extra "extra-url".
                    accountDeletionActivityIntent.putExtra("extra-url", accountDeletionUrl)
                    accountDeletionActivityLauncher.launch(accountDeletionActivityIntent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The extras carry only the default event type.
        val extras = AnalyticsExtraBuilder().apply { extras.addDefaultEventType() }.extras
        // Logged on every resume, so coming back from another screen counts as a new screen view.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "account-settings",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                extras.toList(),
            ),
        )
    }

    /**
     * The resulting URI reaches the UI through viewModel.accountAvatarUri, which the account
     * composable reads.
     */
    private fun loadAccountAvatar(loginName: String) {
        viewModel.updateAccountAvatarUri(loginName)
    }

    /**
     * Also called again after a successful purchase; the action receives the activity and works on
     * its views and fields.
     */
    private fun setupStorageAndUpgradeInfo() {
        lifecycleScope.launch {
            storageInfoView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            upgradeInfoView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            SetupStorageAndUpgradeInfoAction(this@AccountInfoActivity)()
        }
    }

    /**
     * Runs in lifecycleScope, so the upsell work is cancelled with the activity.
     */
    internal fun launchUpsell(entryPoint: EntryPoint) {
        lifecycleScope.launch { LaunchUpsellAction(this@AccountInfoActivity, entryPoint)() }
    }

    /**
     * Lets the window draw behind the system bars and into the display cutout.
     */
    private fun setupWindowStyle() {
        // The decor no longer fits system windows, so content is laid out under the status and
        // navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        with(window) {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Let the window extend into the display cutout area.
            @Suppress("MagicNumber")
            val targetCutoutMode = when {
                // ALWAYS is used on API 30 and higher, and SHORT_EDGES on older versions.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                else -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The attributes are written back only when the mode changes, which avoids needless
            // window updates.
            if (attributes.layoutInDisplayCutoutMode != targetCutoutMode) {
                attributes.layoutInDisplayCutoutMode = targetCutoutMode
                attributes = attributes // Triggers window callback to make DisplayCutout update.
            }

            // Disable the system bar contrast enforcement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "account_id" key written here is the one onCreate reads back when no intent extra is
        // present.
        outState.putParcelable("account_id", account!!.accountId)
        outState.putBoolean("upsellingScreenWasOpened", upsellingScreenWasOpened)
    }

    /**
     * Just notify that update [CloudHomeScreen] need to start now.
     */
    private fun updateCloudHomeScreenNow() {
        // Passes the account id to the host, which schedules its module account events service.
        viewModel.hostApi.scheduleModuleAccountEventsService(account!!.accountId)
    }
}
