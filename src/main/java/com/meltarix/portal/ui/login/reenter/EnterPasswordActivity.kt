/*
 * Shows a password re-entry screen for an account whose login failed: the user can log in again
 * with a password, through an authorization-code grant delivered as an intent data URI, or remove
 * the account. onCreate injects dependencies, gets EnterPasswordViewModel, subscribes to its
 * events and loads the account by the id from saved state or the launching intent, then wires the
 * views. User actions go to the view model, and its one-shot events come back to observers. Those
 * observers show snackbars and progress dialogs, open custom tabs, enable or disable a component,
 * or start HostActivity or the redirect activity. progressDialogFragment is the only mutable UI
 * state, and the login and remove-account progress handlers share it.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.ImageButton
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mail.mobile.android.mail.R
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.nativeauthentication.login.ui.setPasswordToggleDescription
import com.meltarix.portal.android.mail.login.webauthentication.model.getErrorMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.isRetryPossible
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.MfAChangePasswordRedirectActivity
import com.meltarix.portal.util.viewmodel.EventObserver
import javax.inject.Inject

class EnterPasswordActivity : AppCompatActivity() {

    /**
     * Filled by ComponentProvider's injection in onCreate, so it must not be used before that
     * call; startCustomTabs relies on it.
     */
    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: EnterPasswordViewModel

    /**
     * The configuration block disables the field, so the email shown from accountEmailState is
     * read-only.
     */
    private val email by lazyBindView<TextInputEditText>(R.id.loginEmailEditText) { it.isEnabled = false }
    private val passwordEditText by lazyBindView<TextInputEditText>(R.id.loginPasswordEditText)
    /**
     * Bound to the layout's third-party register button, which setupUiComponents relabels as the
     * delete-account action.
     */
    private val removeAccount by lazyBindView<MaterialButton>(R.id.thirdPartyRegisterButton)
    private val loginButton by lazyBindView<MaterialButton>(R.id.loginLoginButton)
    private val forgotPasswordButton by lazyBindView<MaterialButton>(R.id.loginForgotPasswordButton)

    /**
     * Holds the dialog currently shown for either login or account removal, so one hide event from
     * either flow dismisses it.
     */
    private var progressDialogFragment: DialogFragment? = null

    /**
     * Must run before loadAccount and the login triggers so that every event those calls cause has
     * an observer. Each EventObserver wraps a one-shot event, while accountEmailState is observed
     * as plain state and is re-applied after recreation.
     */
    private fun observeViewModel() {
        // Fires with no account id, so HostActivity opens without the account extra.
        viewModel.finishActivityEvent.observe(
            this,
            EventObserver { startHostActivity() }
        )

        viewModel.loginFailedEvent.observe(
            this,
            EventObserver { handleLoginFailed(it) }
        )

        // Resolves to the ReloginWithCodeStatus overload of handleLoginFailed, while
        // loginFailedEvent resolves to the ReloginStatus one.
        viewModel.loginWithCodeGrantFailedEvent.observe(
            this,
            EventObserver { handleLoginFailed(it) }
        )

        viewModel.authGrantException.observe(
            this,
            EventObserver { handleAuthGrantException(it) }
        )

        viewModel.loginProgressEvent.observe(this, EventObserver { setLoginProgressEvent(it) })

        viewModel.removeAccountProgressEvent.observe(
            this,
            EventObserver { setRemoveAccountProgressEvent(it) }
        )

        viewModel.intentFilterEvent.observe(this, EventObserver { setIntentState(it) })

        viewModel.startHostActivityEvent.observe(
            this@EnterPasswordActivity,
            EventObserver { accountId ->
                startHostActivity(accountId)
            }
        )

        viewModel.startAuthGrantEvent.observe(
            this,
            EventObserver { account: Account ->
                startAuthCodeGrant(account)
            }
        )

        viewModel.accountEmailState.observe(
            this,
        ) { email.setText(it) }

        viewModel.launchCustomTabEvent.observe(
            this@EnterPasswordActivity,
            EventObserver { url -> startCustomTabs(url) }
        )

        // The numeric code is turned into text and shown inside the generic error message.
        viewModel.somethingWentWrongEvent.observe(
            this,
            EventObserver { codes ->
                this.showGenericErrorMessage(codes.code.toString())
            }
        )
    }

    /**
     * Uses an indefinite snackbar, so the message stays until the user dismisses it or another
     * snackbar replaces it.
     */
    private fun showGenericErrorMessage(errorCode: String) {
        val rootView: View = findViewById(R.id.rootConstraintLayout)
            ColoredSnackbar.make(
                rootView,
                getString(
                    R.string.login_error_auth_grant_error_generic_message,
                    errorCode
                ), Snackbar.LENGTH_INDEFINITE
            )
            .apply {
                show()
            }
    }

    private fun onForgotPasswordClicked() {
        // Uses the first configured locale, so the URL carries e.g. "?lang=en_US" for English
        // (United States).
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)
        startCustomTabs(
            getString(R.string.loginForgottenPasswordUrl) +
                "?lang=" + currentLocale?.language + "_" + currentLocale?.country
        )
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD)
    }

    private fun onRemoveAccountClicked() {
        viewModel.removeAccount()
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT)
    }

    /**
     * The layout is the shared login screen, so its register and back controls are hidden here and
     * its third-party button becomes the remove-account button.
     */
    private fun setupUiComponents() {
        // With edge-to-edge enabled, the root layout is kept out from under the system bars and
        // keyboard through margins. For example, a 48px navigation bar plus an 800px keyboard give
        // a bottom margin of 848px.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootConstraintLayout)) { view, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInsets.top
                leftMargin = systemBarsInsets.left
                bottomMargin = systemBarsInsets.bottom + imeInsets.bottom
                rightMargin = systemBarsInsets.right
            }

            // Returning CONSUMED stops the insets from reaching child views, so they are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }

        findViewById<MaterialButton>(R.id.loginRegisterButton).visibility = View.GONE
        findViewById<ImageButton>(R.id.backArrowImageButton).visibility = View.GONE

        passwordEditText.requestFocus()
        findViewById<TextInputLayout>(R.id.loginPasswordTextInputLayout).setPasswordToggleDescription()

        // Hides the forgot-password action when the URL resource is empty, since there would be no
        // page to open.
        forgotPasswordButton.visibility =
            if (getText(R.string.loginForgottenPasswordUrl).isNotEmpty()) View.VISIBLE else View.GONE
        forgotPasswordButton.setOnClickListener { onForgotPasswordClicked() }
        removeAccount.setText(R.string.reenter_password_dialog_button_delete)
        // Consumes long presses so that only a normal click starts the login.
        loginButton.setOnLongClickListener { true }
        this.loginButton.setOnClickListener {
            // Passes the password as typed, with no trimming or empty check here; any validation
            // is left to the view model.
            viewModel.triggerPasswordLogin(passwordEditText.text.toString())
        }
        removeAccount.setOnClickListener { onRemoveAccountClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_login)
        // Must come before anything that opens a custom tab, because customTabsLauncher is
        // lateinit.
        ComponentProvider.getApplicationComponent().inject(this)
        // Block screenshots of the password screen unless they are explicitly enabled
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(FLAG_SECURE, FLAG_SECURE)
        }
        // The ViewModelProvider keeps the same view model across configuration changes, so loaded
        // account state survives rotation.
        viewModel = ViewModelProvider(
            this,
            EnterPasswordViewModelFactory()
        )[EnterPasswordViewModel::class.java]

        observeViewModel()

        // Account id comes from the saved bundle on recreation, otherwise from the launching
        // intent.
        viewModel.loadAccount(accountId = getAccountId(savedInstanceState))

        // On recreation the bundle lacks EXTRA_FROM_NOTIFICATION, so getBoolean returns false and
        // the notification click is not tracked a second time.
        if (isOpenedFromNotification(savedInstanceState)) {
            viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN)
        }
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW)

        setupUiComponents()

        // Only when no account is set after loadAccount is the launching intent's data URI handed
        // to the auth-grant login. onNewIntent handles later URIs unconditionally.
        if (viewModel.account == null) {
            handleIntent(intent)
        }

        viewModel.cancelNotification()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the account id. The view model itself outlives configuration changes, but the
        // id is needed to reload after process death.
        val account = viewModel.account
        if (account != null) {
            outState.putLong(EXTRA_ACCOUNT, account.id)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Intents without data are ignored; a data URI is passed whole as a string to
     * triggerAuthGrantLogin.
     */
    private fun handleIntent(intent: Intent) {
        intent.data?.let { uri ->
            val uriString = uri.toString()
            viewModel.triggerAuthGrantLogin(uriString)
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the current task, so back cannot return to this screen.
     * finish() is called before startActivity, but both take effect after this callback returns.
     */
    private fun startHostActivity(accountId: Long? = null) {
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS)
        Intent(this, HostActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                action = "open_mail_account"
                // The account extra is added only when an id is given, as from
                // startHostActivityEvent; finishActivityEvent passes none.
                accountId?.let {
                    putExtra("MailListFragment.AccountId", it)
                }
            }
            .run {
                finish()
                startActivity(this)
            }
    }

    /**
     * Passes the account email and euebrand to the redirect activity. NO_HISTORY keeps it out of
     * the back stack once the user leaves it, and CLEAR_TOP removes activities above an existing
     * instance.
     */
    private fun startAuthCodeGrant(account: Account) {
        val intent = Intent(this, MfAChangePasswordRedirectActivity::class.java)
        intent.putExtra("email", account.email)
        intent.putExtra("brand", account.euebrand)
        intent.flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Only the two known event strings act; any other string is ignored.
     */
    private fun setIntentState(event: String) {
        when (event) {
            "enable_intent_filter" -> setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            "disable_intent_filter" -> setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        }
    }

    /**
     * Turns the named component on or off at runtime, so intents matching its filters reach it
     * only while it is enabled. DONT_KILL_APP keeps the app process running across the change.
     */
    private fun setMultiFactorIntentFilterState(
        componentEnabledStateEnabled: Int
    ) {
        packageManager.setComponentEnabledSetting(
            ComponentName(
                "com.mail.mobile.android.mail",
                "com.mail.mobile.android.mail.ChangeOAuthPasswordActivityMfa"
            ),
            componentEnabledStateEnabled,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Maps relogin statuses to snackbars: wrong credentials, locked account with an action that
     * opens the abuse link, and a generic failure for every other status.
     */
    private fun handleLoginFailed(status: ReloginStatus) {
        when (status) {
            ReloginStatus.WRONG_CREDENTIALS -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.change_password_error_wrong_credentials, BaseTransientBottomBar.LENGTH_LONG)
                    .show()
            }

            ReloginStatus.ACCOUNT_LOCKED -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.account_setup_account_locked_error_message, BaseTransientBottomBar.LENGTH_LONG)
                    .setAction(R.string.account_setup_account_locked_action) {
                        val mobileAbuseRedirectLink = getString(R.string.mobileAbuseRedirectLink)
                        startCustomTabs(mobileAbuseRedirectLink)
                    }
                    .show()
            }

            else -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.change_password_error_could_not_change, BaseTransientBottomBar.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Gives the same three outcomes as the ReloginStatus overload, but for the authorization-code
     * relogin statuses.
     */
    private fun handleLoginFailed(status: ReloginWithCodeStatus) {
        when (status) {
            ReloginWithCodeStatus.WRONG_CREDENTIALS -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.change_password_error_wrong_credentials, BaseTransientBottomBar.LENGTH_LONG)
                    .show()
            }

            ReloginWithCodeStatus.ACCOUNT_LOCKED -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.account_setup_account_locked_error_message, BaseTransientBottomBar.LENGTH_LONG)
                    .setAction(R.string.account_setup_account_locked_action) {
                        val mobileAbuseRedirectLink = getString(R.string.mobileAbuseRedirectLink)
                        startCustomTabs(mobileAbuseRedirectLink)
                    }.show()
            }

            else -> {
                val rootView: View = findViewById(R.id.rootConstraintLayout)
                ColoredSnackbar.make(rootView, R.string.change_password_error_could_not_change, BaseTransientBottomBar.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun startCustomTabs(url: String) {
        customTabsLauncher.launch(this, url)
    }

    /**
     * The exception's own message is wrapped in a template and shown indefinitely. A retry action
     * is added only when isRetryPossible() is true.
     */
    private fun handleAuthGrantException(authorizationCodeGrantException: AuthorizationCodeGrantException) {
        val message = getString(
            R.string.change_password_error_auth_grant_error,
            authorizationCodeGrantException.getErrorMessage(this)
        )
        val rootView: View = findViewById(R.id.rootConstraintLayout)
        ColoredSnackbar.make(rootView, message, BaseTransientBottomBar.LENGTH_INDEFINITE)
            .apply {
                if (authorizationCodeGrantException.isRetryPossible()) {
                    setAction(R.string.retry_action) {
                        // Retry restarts the code grant with loginName as the email. If the
                        // account, its loginName or its euebrand is null, the tap only dismisses
                        // the snackbar.
                        viewModel.account?.let { account ->
                            account.loginName?.let { email ->
                                viewModel.account?.euebrand?.let { brand ->
                                    viewModel.startAuthCodeGrant(
                                        email,
                                        brand
                                    )
                                }
                            }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * A non-null bundle wins even if it lacks the key, in which case getLong yields 0; the intent
     * default applies only when there is no saved state.
     */
    private fun getAccountId(savedInstanceState: Bundle?): Long {
        return savedInstanceState?.getLong(EXTRA_ACCOUNT) ?: intent.getLongExtra(EXTRA_ACCOUNT, -333L)
    }

    private fun isOpenedFromNotification(savedInstanceState: Bundle?): Boolean {
        return savedInstanceState?.getBoolean(EXTRA_FROM_NOTIFICATION) ?: intent.getBooleanExtra(
            EXTRA_FROM_NOTIFICATION,
            false
        )
    }

    /**
     * Both this handler and setRemoveAccountProgressEvent accept only "progress_show" and
     * "progress_hide"; any other string changes nothing.
     */
    private fun setLoginProgressEvent(event: String) {
        when {
            "progress_show" == event -> {
                showProgressDialog(R.string.change_password_is_being_checked)
            }
            "progress_hide" == event -> {
                hideProgressDialog()
            }
        }
    }

    private fun setRemoveAccountProgressEvent(event: String) {
        when {
            "progress_show" == event -> {
                showProgressDialog(R.string.account_settings_removing_account)
            }

            "progress_hide" == event -> {
                hideProgressDialog()
            }
        }
    }

    /**
     * Replaces the stored reference with the new dialog, whose message resource id is passed in
     * its arguments under "message".
     */
    private fun showProgressDialog(message: Int) {
        progressDialogFragment =
            ProgressDialogFragment()
                .apply {
                    arguments = Bundle().apply { putInt("message", message) }
                    show(supportFragmentManager, "progressdialog")
                }
    }

    /**
     * Safe to call when nothing is shown; clearing the reference makes repeated hide events
     * no-ops.
     */
    private fun hideProgressDialog() {
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    companion object {
        const val EXTRA_ACCOUNT = "EXTRA.accountid"
        const val EXTRA_FROM_NOTIFICATION = "EXTRA.fromNotification"

        /**
         * Writes the extras under the same keys that getAccountId and isOpenedFromNotification
         * read. NEW_TASK with CLEAR_TASK starts the screen as the root of a fresh task.
         */
        fun createIntent(context: Context, account: Account, fromNotification: Boolean = false): Intent {
            return Intent(context, EnterPasswordActivity::class.java)
                .apply {
                    putExtra(EXTRA_ACCOUNT, account.id)
                    putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
        }
    }
}
