/*
 * Decides how to present a share link that arrives as the intent's data. A lookup on a background
 * thread matches the link's first path segment against each account's osServiceId and filters
 * accounts by app brand. The main thread then does one of four things: shows the share for one
 * account, opens an account picker, shows an open-in-browser screen, or launches the browser and
 * closes. The picker reports back through the Callback methods, which reach the same
 * fragment-showing method as the single-account case. Dependencies are assigned at the start of
 * onCreate, before the lookup reads them.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commitNow
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Opens a share link. Depending on the user's online storage accounts and whether the link belongs to one of
 * them, it shows the share, an account picker or a screen to open the share in the browser.
 */
class ExternalShareActivity : AppCompatActivity(), AccountPickerFragment.Callback {

    /**
     * Supplies both the selected account and the full account list. Like the other lateinit
     * fields, it is assigned in onCreate, and reading it earlier throws.
     */
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Bound from the layout right after setContentView. Both views then get inset padding
     * listeners.
     */
    lateinit var toolbar: Toolbar
    lateinit var container: FrameLayout

    lateinit var externalUrlLauncher: ExternalUrlLauncher
    lateinit var hostApi: HostApi
    lateinit var shareUrlConstructor: ShareUrlConstructor
    lateinit var userInfoRepository: UserInfoRepository

    /**
     * Stays null when a recreated activity skips the lookup, which the null-aware dispose in
     * onDestroy allows for.
     */
    private var accountDisposable: Disposable? = null

    /**
     * Invoked by the picker with the chosen account, and goes down the same path as the case with
     * exactly one candidate.
     */
    override fun onAccountSelected(accountId: AccountId) {
        showExternalShareFragment(accountId)
    }

    /** Without an account the share cannot be opened here, so the screen closes. */
    override fun onAccountSelectionCanceled() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything read by the background lookup and the subscribe callbacks is assigned here
        // first.
        with(ComponentProvider.getApplicationComponent()) {
            this@ExternalShareActivity.hostApi = getHostApi()
            accountManager = getOnlineStorageAccountManager()
            this@ExternalShareActivity.shareUrlConstructor = getShareUrlConstructor()
            this@ExternalShareActivity.userInfoRepository = getUserInfoRepository()
            externalUrlLauncher = ExternalUrlLauncher()
        }

        enableEdgeToEdge(brandedStatusBar())

        with(window) {
            WindowCompat.setDecorFitsSystemWindows(this, false)

            // Transparent system bars
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Let the content extend into the display cutout
            val layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Writes the layout params back only when the mode differs. Reassigning attributes is
            // what makes the window apply the changed value; mutating the object alone does not.
            if (attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
                attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
                attributes = attributes
            }

            // Removes the contrast scrim behind the system bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContentView(R.layout.cloud_external_share_activity)
        // The root view may be absent, so the call is skipped in that case. When present, it makes
        // child views receive insets the same way across API levels.
        findViewById<View?>(R.id.root)?.let {
            ViewGroupCompat.installCompatInsetsDispatch(it)
        }

        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.container)

        // The title is blanked and the up arrow becomes a close icon. Tapping it goes through
        // onOptionsItemSelected to the back dispatcher and ends in finish.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }

        // The toolbar is padded for system bars and cutout with consume false, while the container
        // below is registered with consume true.
        toolbar.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            0xf or 0x10,
            consume = false,
        )
        container.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            0xf or 0x20,
            consume = true,
        )

        // Back always closes the whole screen. No transaction here is added to a back stack, so
        // there is nothing to pop.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        // Runs on a fresh start, or after recreation when no fragment or picker was restored because
        // the lookup had not finished. Otherwise the fragment manager restores whichever fragment or
        // picker was already shown, so the lookup is not repeated.
        if (savedInstanceState == null ||
            (supportFragmentManager.findFragmentById(R.id.container) == null &&
                supportFragmentManager.findFragmentByTag(AccountPickerFragment::class.java.name) == null)
        ) {

            // Runs on the io scheduler. An exception thrown here, for example by a !! on a missing
            // selected account or missing intent data, goes to the error callback rather than the
            // success path.
            val accountScheduler = Single.fromCallable {
                // A start from inside the app limits candidates to the selected account alone.
                // Other starts consider every account.
                val listOfAccounts = if (intent.hasExtra("STARTED_IN_APP")) {
                    listOf(accountManager.selectedAccount!!)
                } else {
                    accountManager.listOfAccounts
                }

                val appBrand = BrandHelper.detectBrand(packageName)

                // Is false when no account is selected. Only the in-app direct-browser branch
                // below reads it.
                val selectedAccountBrandIsAppBrand = if (accountManager.selectedAccount != null) {
                    val brandId = accountManager.selectedAccount?.hostAccount?.brand
                    BrandHelper.isAppBrandMatchingBrand(brandId!!, appBrand)
                } else false

                val shareUrl = intent!!.data!!
                // Every "@" in the first path segment is stripped, so a path "/@abc/x" yields
                // "abc". A link with no path segments yields null.
                val shareOwnerOsServiceId = shareUrl.pathSegments.getOrNull(0)?.replace("@", "")

                // Checks every account, not only the candidates, so the owner is found even on an
                // in-app start. An account whose user info is null counts as the owner when the
                // owner id is also null, because null == null.
                val shareOwnerLoggedIn = accountManager.listOfAccounts.any { account ->
                    val userInfo = userInfoRepository.getAccount(account.accountId)
                    userInfo?.osServiceId == shareOwnerOsServiceId
                }

                // Accounts that don't own the shared item and match the app brand
                val pickerList = listOfAccounts
                    .filter { account ->
                        val userInfo = userInfoRepository.getAccount(account.accountId)
                        // Accounts with no user info count as non-owners here, unless the owner id
                        // is itself null.
                        userInfo?.osServiceId != shareOwnerOsServiceId
                    }
                    .filter { account ->
                        BrandHelper.isAppBrandMatchingBrand(account.hostAccount.brand, appBrand)
                    }
                    .map { model ->
                        AccountPickerFragment.AccountItemModel(model.fullName, model.loginName, model.accountId)
                    }

                AccountsFilterResult(
                    validAccountModels = ArrayList(pickerList),
                    shareOwnerLoggedIn = shareOwnerLoggedIn,
                    selectedAccountBrandIsAppBrand = selectedAccountBrandIsAppBrand,
                )
            }

            // Results are observed on the main thread because the success branch commits fragment
            // transactions and starts activities.
            accountDisposable = accountScheduler
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        val validAccountModels = result.validAccountModels
                        val shareOwnerLoggedIn = result.shareOwnerLoggedIn

                        // The owner check comes first. Example: owner logged in plus two other
                        // eligible accounts still leads to the browser screen, not the picker.
                        if (validAccountModels.isEmpty() || shareOwnerLoggedIn) {
                            // Skips the in-app screen and goes straight to the browser. This
                            // requires all three: no logged-in owner, an in-app start, and a
                            // selected account whose brand does not match the app.
                            if (!shareOwnerLoggedIn && intent.hasExtra("STARTED_IN_APP") && !result.selectedAccountBrandIsAppBrand) {
                                // The browser link is built from the intent data string. NEW_TASK
                                // lets the browser open outside this task.
                                val link = shareUrlConstructor.constructShareUrl(intent?.data.toString())
                                val intent = Intent(Intent.ACTION_VIEW, link.toUri()).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                // A missing browser is caught and reported as a handled crash. The
                                // screen finishes whether or not the launch succeeded.
                                var exception: Throwable? = null
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    exception = e
                                }
                                exception?.let { CrashInfo.submitHandledCrash("User has no browser to open external share", it) }
                                finish()
                            } else {
                                // commitNow puts the fragment in place synchronously.
                                // KEY_OWN_SHARE tells it whether the share belongs to a logged-in
                                // account.
                                supportFragmentManager.commitNow {
                                    val shareData = intent.data!!
                                    replace(R.id.container, OpenShareInBrowserFragment().apply {
                                        arguments = Bundle().apply {
                                            putParcelable("KEY_SHARE_DATA", shareData)
                                            putBoolean("KEY_OWN_SHARE", shareOwnerLoggedIn)
                                        }
                                    })
                                }
                            }
                        } else if (validAccountModels.size == 1) {
                            // If there is exactly 1 account show the share with that account selected.
                            val accountItemModel = validAccountModels.first()
                            val accountId = accountItemModel.accountId
                            showExternalShareFragment(accountId)
                        } else { // Let the user pick one of multiple accounts
                            val accountPicker = AccountPickerFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList("ACCOUNT_LIST", ArrayList(validAccountModels))
                                }
                            }
                            // Uses the same tag that onCreate's restore check looks up. A picker
                            // restored after recreation therefore prevents a second lookup.
                            accountPicker.show(supportFragmentManager, AccountPickerFragment::class.java.name)
                        }
                    },
                    {
                        // Failures are only logged. The activity stays open with the toolbar and
                        // an empty container.
                        Timber.e(it)
                    }
                )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Routing through the dispatcher makes the close icon behave exactly like back, which
            // finishes.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Disposing before super stops a pending lookup result from being delivered to a destroyed
        // activity.
        accountDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Reached from both the single-candidate path and the picker callback. replace swaps out
     * whatever fragment the container holds.
     */
    fun showExternalShareFragment(accountId: AccountId) {
        supportFragmentManager.commitNow {
            val shareData = intent?.data!!
            // Starts from inside the app disallow jumping to all shares, and every other start
            // allows it.
            val allowGotoAllShares = !intent.hasExtra("STARTED_IN_APP")
            replace(R.id.container, ExternalShareFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_SHARE_DATA", shareData)
                    putParcelable("KEY_ACCOUNT_ID", accountId)
                    putBoolean("KEY_ALLOW_GOTO_ALL_SHARES", allowGotoAllShares)
                }
            })
        }
    }

    /**
     * Carries the lookup's outcome from the io thread to the main-thread branch. The list holds
     * only non-owner accounts that match the brand.
     */
    data class AccountsFilterResult(
        val validAccountModels: ArrayList<AccountPickerFragment.AccountItemModel>,
        val shareOwnerLoggedIn: Boolean,
        val selectedAccountBrandIsAppBrand: Boolean,
    )
}
