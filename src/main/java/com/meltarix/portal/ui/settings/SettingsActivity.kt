/*
 * Hosts the settings screen, with the account list, links to general settings and to adding an
 * account, an in-app update row, and handling of account deletion and of mail compose requests
 * carrying logs. Dependencies are injected at the start of onCreate, and the view model is created
 * lazily from the injected factory, so nothing may read viewModel before injection. onCreate wires
 * lifecycle-bound LiveData observers through which the view model pushes accounts, deletion
 * progress, update state, compose requests and connection errors. onResume rechecks the pin lock
 * and update availability each time the screen returns to the foreground.
 */
package com.meltarix.portal.ui.settings

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MailListR
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.settings.customview.SettingsItemWithIndicator
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModel
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import javax.inject.Inject

/**
 * Settings screen.
 */
class SettingsActivity : AppCompatActivity(), ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    /**
     * Field injection in onCreate fills these lateinit properties, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var inAppUpdateSnackbarHelper: InAppUpdateSnackbarHelper

    private val inAppUpdateViewDelegate = lazyBindView<SettingsItemWithIndicator>(R.id.settings_in_app_update_row)
    /**
     * These view lookups are lazy without synchronization, so they must be read on the main thread
     * and only after setContentView, once the ids exist in the hierarchy.
     */
    private val generalSettingsTextView by lazy<TextView>(LazyThreadSafetyMode.NONE) { findViewById(R.id.settings_general_settings) }
    private val accountList by lazy<RecyclerView>(LazyThreadSafetyMode.NONE) { findViewById(R.id.settings_account_list) }
    private val addAccountTextView by lazy<TextView>(LazyThreadSafetyMode.NONE) { findViewById(R.id.settings_add_account) }
    private val rootView by lazy<View>(LazyThreadSafetyMode.NONE) { findViewById(R.id.settings_container) }
    /**
     * Created on first read of viewModel, which must come after injection. ViewModelProvider
     * returns the same SettingsViewModel across configuration changes of this activity.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(this, settingsViewModelFactory)[SettingsViewModel::class.java] }
    private val developerSettings by lazy<TextView>(LazyThreadSafetyMode.NONE) { findViewById(R.id.developer_settings) }
    private val toolbar by lazy<MaterialToolbar>(LazyThreadSafetyMode.NONE) { findViewById(R.id.toolbar) }
    private val nestedScrollView by lazy<NestedScrollView>(LazyThreadSafetyMode.NONE) { findViewById(R.id.nestedScroll) }
    private val developerSettingsDivider by lazy<View>(LazyThreadSafetyMode.NONE) { findViewById(R.id.developer_settings_divider) }
    internal lateinit var accountsAdapter: SettingsAccountAdapter
    /**
     * Set only while this instance shows the deletion progress dialog. It is null after dismissal
     * and after the activity is recreated.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK the accounts are reloaded, and any other result
     * is ignored.
     */
    val accountClickedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.getAccounts()
        }
    }

    val inAppUpdateView: SettingsItemWithIndicator
        get() = inAppUpdateViewDelegate.value

    val viewModel: SettingsViewModel
        get() = viewModelDelegate.value

    @Suppress("LongMethod")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede any read of viewModel or of the injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        // When screenshots are disabled, FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if (!MailApplication.screenshotsEnabled) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Edge-to-edge is enabled before the layout is inflated, and afterwards the toolbar and
        // scroll view pad themselves by the system insets.
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        setContentView(R.layout.settings_layout)
        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)
        nestedScrollView.setPaddingInsetUpdateListener(131, 0x20 or 0xf)
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        accountsAdapter = SettingsAccountAdapter(this)
        accountList.adapter = accountsAdapter
        // Making the toolbar the action bar lets its home button raise android.R.id.home, which
        // onOptionsItemSelected handles.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.settings)
        }
        generalSettingsTextView.setOnClickListener { startActivity(Intent(this@SettingsActivity, GeneralSettingsActivity::class.java)) }
        addAccountTextView.setOnClickListener { startActivity(LoginIntentHandler.getIntent(this@SettingsActivity, Source.SETTINGS)) }

        developerSettings.setOnClickListener {
        }
        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is at least started, and they are removed on destroy.
        viewModel.inAppUpdateAvailability.observe(this) { showUpdateAvailable(it) }
        viewModel.inAppUpdateStatusListener.observe(this, InAppUpdateStatusHandler(this))
        viewModel.openMailCompose.observe(this) {
            // A null wrapper or a null content result starts nothing. Otherwise the logs become
            // the body of a send intent aimed explicitly at MailComposeActivity, with the feedback
            // subject and address and an empty attachment list.
            it?.getContentIfNotHandled()?.let { logs ->
                val intent = Intent(Intent.ACTION_SEND).apply {
                    setClass(this@SettingsActivity, MailComposeActivity::class.java)
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
                    putExtra(Intent.EXTRA_TEXT, logs)
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email_address)))
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList())
                }
                startActivity(intent)
            }
        }
        viewModel.accounts.observe(this, AccountsChangeHandler(this))
        viewModel.accountDeletionProgress.observe(this) {
            // A null event, or content already handled, ends the callback without showing or
            // dismissing anything.
            val inProgress = it?.getContentIfNotHandled() ?: return@observe
            val fragment = progressDialogFragment
                ?: supportFragmentManager.findFragmentByTag("progressdialog") as? ProgressDialogFragment
            // The stored reference, or else the dialog found by its tag, is the handle for a later
            // dismiss. On false the reference is cleared after dismissing.
            progressDialogFragment = if (inProgress) {
                ProgressDialogFragment().apply {
                    arguments = Bundle().apply { putInt("message", R.string.account_settings_removing_account) }
                    // Retaining the dialog lets it survive recreation, when the new activity's
                    // field starts as null and only the tag lookup can find it for dismissal.
                    retainInstance = true
                    show(supportFragmentManager, "progressdialog")
                }
            } else {
                fragment?.dismiss()
                null
            }
        }
        viewModel.networkConnectionError.observe(this) {
            // Each unhandled error event shows one long snackbar on the root container.
            it?.getContentIfNotHandled()?.let {
                ColoredSnackbar.make(
                    rootView,
                    MailListR.string.toast_no_connection,
                    Snackbar.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Called by the removal confirmation dialog. Progress of the deletion arrives through
     * accountDeletionProgress.
     */
    override fun onAccountRemovalConfirmed(mailAdress: String) {
        viewModel.deleteAccount(mailAdress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for REQUEST that carries a non-null intent is forwarded, and this screen
        // then returns RESULT_OK with the same data and closes. Any other result leaves it open.
        if (requestCode == REQUEST && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, enabled as up navigation in onCreate, simply closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the foreground, so the pin lock check, the tracking call and the
     * update check repeat each time, not only on the first launch.
     */
    override fun onResume() {
        super.onResume()
        pinLockManager.showPinLockIfNeeded(this)
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW, emptyList())
        viewModel.checkIfFlexibleUpdateIsAvailable()
    }

    @Suppress("DuplicatedCode")
    fun showUpdateAvailable(updateAvailabilityState: UpdateAvailabilityState) {
        inAppUpdateView.apply {
            setTitle(getString(R.string.settings_in_app_update_available))
            setIndicatorIcon(R.drawable.ic_in_app_update_dot)
            setIndicatorIconTint(
                when (updateAvailabilityState.staleness) {
                    UpdateAvailabilityListener.Staleness.LOW -> R.color.success
                    UpdateAvailabilityListener.Staleness.MEDIUM -> R.color.warning
                    UpdateAvailabilityListener.Staleness.HIGH -> R.color.error
                    else -> R.color.success
                },
            )
            setOnClickListener {
                // A click asks the view model to start a flexible update with this activity.
                viewModel.startFlexibleUpdateIfAvailable(this@SettingsActivity)
            }
            isVisible = updateAvailabilityState.isUpdateAvailable
        }
    }

    @Suppress("UndocumentedPublicClass")
    companion object {
        /**
         * Request code matched in onActivityResult to forward a result and finish.
         */
        const val REQUEST = 100
    }
}
