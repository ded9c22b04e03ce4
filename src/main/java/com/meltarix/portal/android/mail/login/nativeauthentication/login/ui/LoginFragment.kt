/*
 * Runs the native email-and-password login screen. User input and lifecycle events go to
 * LoginFragmentViewModel, and the screen renders the state and one-shot events it publishes. Text
 * watchers are added in onStart and removed in onStop, and they feed both field values to the view
 * model on every edit; a login tap or the IME Done action sends them to login. Results come back
 * through LiveData observers tied to the view lifecycle: progress locks the button and hides the
 * keyboard, validation errors mark fields, and failures become snackbars. The host activity must
 * implement LoginFragmentInterface, and a URI passed through newInstance is consumed once in
 * onResume to finish an authorization-code login.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.loginlogic.R as LoginLogicR
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.authentication.R as AuthenticationR
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.databinding.FragmentLoginBinding
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.webauthentication.model.getErrorMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.isRetryPossible
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.webview.BlockedJsWebViewActivity

import javax.inject.Inject

/**
 * Also acts as the keyboard listener of its root layout, hiding secondary controls while the soft
 * keyboard is up. The injected fields below are filled in onCreate, so nothing may read them
 * before that point.
 */
@Suppress("TooManyFunctions")
internal class LoginFragment : Fragment(), KeyboardListenerConstraintLayout.KeyboardChangeListener {

    /**
     * Used once in onCreate to build the view model, which is scoped to this fragment and survives
     * recreation.
     */
    @Inject
    internal lateinit var loginFragmentViewModelFactory: LoginFragmentViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var moduleAdapter: LoginModuleAdapter

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentLoginBinding
    /**
     * Set in onAttach from the context; attaching to an activity that does not implement the
     * interface fails right there.
     */
    private lateinit var activityCommunicationInterface: LoginFragmentInterface
    private lateinit var viewModel: LoginFragmentViewModel
    /**
     * Restored in onCreate and written out in onSaveInstanceState; while it is null, auth-code
     * errors get a plain message without the retry action.
     */
    private var currentAccountBrandString: String? = null
    /**
     * Kept so onStop can remove the exact instances that onStart added; each start creates a fresh
     * pair.
     */
    private var emailTextWatcher: ChangedTextWatcher? = null
    private var passwordTextWatcher: ChangedTextWatcher? = null

    /**
     * Looked up again on every access through requireContext, so it throws while the fragment is
     * detached.
     */
    private val inputMethodManager: InputMethodManager
        get() = requireContext().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    companion object {
        const val TAG = "LoginFragment"
        private const val ARGUMENT_URI = "uri"
        private const val EXTRA_BRAND_STRING = "brandString"

        /**
         * Copies only the intent's data URI into the arguments; when it is null, onResume finds
         * nothing and skips the auth-code login.
         */
        fun newInstance(intent: Intent): LoginFragment {
            val data = intent.data

            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_URI, data)

            return LoginFragment().apply { arguments = bundle }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast turns a wrong host type into error(), which throws IllegalStateException
        // with this message rather than a ClassCastException.
        activityCommunicationInterface = context as? LoginFragmentInterface ?: error("Activity must implement LoginFragmentInterface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            currentAccountBrandString = it.getString(EXTRA_BRAND_STRING)
        }

        // Must run before the next line, because the factory it passes is an injected field.
        LoginModule.injectionComponent.inject(this)

        // The provider keyed on this fragment hands back the existing instance after rotation, so
        // in-flight progress and pending events survive.
        viewModel = ViewModelProvider(this, loginFragmentViewModelFactory).get(LoginFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The source is set first so that the screen-shown tracking call already carries its
        // label.
        viewModel.setSource(activityCommunicationInterface.trackingSource)
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.PI_LOGIN_SCREEN_IS_SHOWN)

        // Cleared again in onDestroyView, so the layout does not call back into the fragment once
        // the view is gone.
        binding.rootConstraintLayout.setKeyboardListener(this)
        initUI()
        initViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        // The fields restore their saved text before onStart, and the watchers are not yet
        // attached at that point, so restored text does not reach the view model as an edit.
        addTextWatchers()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with addTextWatchers; without this removal, each restart would stack another
        // watcher that calls the view model.
        emailTextWatcher?.let { binding.loginEmailEditText.removeTextChangedListener(it) }
        passwordTextWatcher?.let { binding.loginPasswordEditText.removeTextChangedListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rootConstraintLayout.setKeyboardListener(null)
    }

    private fun initUI() {
        // The margins are the sum of the insets; for example, a 48px navigation bar plus a 300px
        // keyboard gives a bottomMargin of 348, which keeps the form above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootConstraintLayout) { view, windowInsetsCompat ->
            // Apply the system bar and IME insets as margins to the view.
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime())

                topMargin = systemBarsInsets.top
                leftMargin = systemBarsInsets.left
                bottomMargin = systemBarsInsets.bottom + imeInsets.bottom
                rightMargin = systemBarsInsets.right
            }

            // The insets are consumed and not passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }

        binding.backArrowImageButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The back arrow is shown only when areUsersLoggedIn returns true.
        binding.backArrowImageButton.isVisible = viewModel.areUsersLoggedIn()

        // The binding property is nullable, so layout variants without the welcome text skip this
        // step.
        binding.loginWelcomeTextView?.text = spannableWelcomeString()

        // The register and forgot-password buttons are hidden whenever their URL string resources
        // are empty.
        binding.loginRegisterButton.isVisible = isRegistrationPossible()

        binding.loginForgotPasswordButton.isVisible = getText(R.string.loginForgottenPasswordUrl).isNotEmpty()
        binding.loginRegisterButton.setOnClickListener { onRegisterClicked() }
        binding.loginLoginButton.setOnClickListener { onLoginClicked() }
        // Returning true consumes the long press, so no regular click follows it.
        binding.loginBrandIconImageView.setOnLongClickListener {
            activityCommunicationInterface.onLoginLongClicked()
            true
        }

        binding.loginForgotPasswordButton.setOnClickListener { onForgotPasswordClicked() }

        handleThirdPartyProviderVisibility()
        binding.thirdPartyRegisterButton.setOnClickListener { onThirdPartyProviderClicked() }

        // The listener returns true only for Done, so other IME actions keep their default
        // handling.
        binding.loginPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked()
            }

            actionId == EditorInfo.IME_ACTION_DONE
        }

        setPasswordToggleDescription(binding.loginPasswordTextInputLayout)
    }

    override fun onKeyboardHidden() {
        // The Fade animates the views coming back, whereas onKeyboardShown hides them at once
        // without a transition. The register button is still re-checked so that it stays gone when
        // registration is not possible.
        TransitionManager.beginDelayedTransition(binding.rootConstraintLayout, Fade())
        binding.loginWelcomeTextView?.visibility = View.VISIBLE
        binding.loginRegisterButton.isGone = !isRegistrationPossible()

        handleThirdPartyProviderVisibility()
    }

    override fun onKeyboardShown() {
        binding.loginRegisterButton.isGone = true
        binding.loginWelcomeTextView?.isGone = true
        binding.thirdPartyRegisterButton.isGone = true
    }

    private fun initViewModelObservers() {
        // While loading, the button is locked, both fields lose focus and the keyboard closes, so
        // the user cannot submit twice. loginButtonEnabledState writes the same button, so
        // whichever emission comes last wins.
        viewModel.progressState.observe(
            viewLifecycleOwner,
            Observer { showLoading ->
                activityCommunicationInterface.showLoading(showLoading)
                if (showLoading) {
                    enableLoginButton(false)
                    binding.loginEmailEditText.clearFocus()
                    binding.loginPasswordEditText.clearFocus()
                    hideKeyboard(requireActivity())
                } else {
                    enableLoginButton(true)
                }
            }
        )

        // getContentIfNotHandled yields the account once, so re-observing after recreation does
        // not start the wizard again. NEW_TASK with CLEAR_TASK drops the current task, so back
        // cannot return to this screen.
        viewModel.successfulLoginEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { accountId ->
                    val intent = LoginWizardActivity.getIntent(requireContext(), activityCommunicationInterface.trackingSource, accountId.uuid)
                    intent.flags = (
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    startActivity(intent)
                }
            }
        )

        // The state is handed straight to PackageManager as a component-enabled setting.
        viewModel.switchIntentFilterEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    setMultiFactorIntentFilterState(state)
                }
            }
        )

        viewModel.authCodeGrantExceptionEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { exception ->
                    val message = exception.getErrorMessage(requireContext())
                    // The retry action appears only when both conditions hold. The snackbar then
                    // stays until it is dismissed, and its action opens the redirect link instead
                    // of repeating the login.
                    if (exception.isRetryPossible() && currentAccountBrandString != null) {
                        showErrorMessageWithAction(
                            message = message,
                            action = R.string.retry_action,
                            persistent = true
                        ) { openMobileAbusedRedirectLink() }
                    } else {
                        showErrorMessage(message)
                    }
                }
            }
        )

        viewModel.accountSetupExceptionEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { exception ->
                    handleAccountSetupException(exception)
                }
            }
        )

        viewModel.loginButtonEnabledState.observe(
            viewLifecycleOwner,
            Observer { enabled ->
                enableLoginButton(enabled)
            }
        )

        // MISSING and INVALID set a message and focus the email field; any other value, null
        // included, clears the message, while isErrorEnabled stays true.
        viewModel.emailAddressInvalidState.observe(
            viewLifecycleOwner,
            Observer { error ->
                binding.loginEmailTextInputLayout.isErrorEnabled = true
                when (error) {
                    LoginFragmentViewModel.EmailAddressError.MISSING -> {
                        binding.loginEmailTextInputLayout.isErrorEnabled = true
                        binding.loginEmailTextInputLayout.error = getString(R.string.login_email_missing_label)
                        requestFocusOnField(binding.loginEmailEditText)
                    }

                    LoginFragmentViewModel.EmailAddressError.INVALID -> {
                        binding.loginEmailTextInputLayout.error = getString(R.string.login_email_error_label)
                        requestFocusOnField(binding.loginEmailEditText)
                    }

                    else -> {
                        binding.loginEmailTextInputLayout.error = null
                    }
                }
            }
        )

        // An empty password shows the message and focuses the password field; otherwise the
        // message is cleared.
        viewModel.passwordMissingState.observe(
            viewLifecycleOwner,
            Observer { emptyPassword ->
                if (emptyPassword) {
                    binding.loginPasswordTextInputLayout.isErrorEnabled = true
                    binding.loginPasswordTextInputLayout.error = getString(R.string.login_password_missing_label)
                    requestFocusOnField(binding.loginPasswordEditText)
                } else {
                    binding.loginPasswordTextInputLayout.error = null
                }
            }
        )

        viewModel.openCustomTabEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { url ->
                    openUrlInChromeTab(url)
                }
            }
        )

        viewModel.somethingWentWrongEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    val errorText = getString(LoginLogicR.string.alert_error_login_generic)
                    showErrorMessage(errorText)
                }
            }
        )
    }

    private fun addTextWatchers() {
        // Each watcher reads the other field from the binding, so every edit sends the current
        // email and password together, both through onEmailTextChanged.
        val emailWatcher = ChangedTextWatcher { newText ->
            viewModel.onEmailTextChanged(newText, binding.loginPasswordEditText.text.toString())
        }
        emailTextWatcher = emailWatcher
        binding.loginEmailEditText.addTextChangedListener(emailWatcher)

        val passwordWatcher = ChangedTextWatcher { newText ->
            viewModel.onEmailTextChanged(binding.loginEmailEditText.text.toString(), newText)
        }
        passwordTextWatcher = passwordWatcher
        binding.loginPasswordEditText.addTextChangedListener(passwordWatcher)
    }

    /**
     * The context check comes first because getString throws while the fragment is detached, and
     * keyboard callbacks can arrive at any time.
     */
    private fun isRegistrationPossible() = context != null && getString(R.string.loginRegisterUrl).isNotEmpty()

    private fun enableLoginButton(enable: Boolean) {
        binding.loginLoginButton.isEnabled = enable
    }

    private fun showErrorMessage(message: String) {
        // Requires the fragment's view to exist; the cast throws on a null view.
        val view = view as ViewGroup
        ColoredSnackbar
            .make(view, message, BaseTransientBottomBar.LENGTH_LONG)
            .show()
    }

    /**
     * When persistent is true, LENGTH_INDEFINITE keeps the bar up until its action runs or it is
     * dismissed. The bar is returned, but the callers in this file discard it.
     */
    @SuppressWarnings("SameParameterValue")
    private fun showErrorMessageWithAction(
        message: String,
        @StringRes action: Int,
        persistent: Boolean,
        listener: () -> Unit
    ): Snackbar {
        val view = view as ViewGroup
        val snackbar = ColoredSnackbar
            .make(
                view, message,
                if (persistent) BaseTransientBottomBar.LENGTH_INDEFINITE else BaseTransientBottomBar.LENGTH_LONG
            )
            .setAction(getString(action)) { listener() }
        snackbar.show()
        return snackbar
    }

    private fun onLoginClicked() {
        val email = binding.loginEmailEditText.text.toString()
        val password = binding.loginPasswordEditText.text.toString()

        viewModel.login(email, password)
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field holds focus.
     */
    private fun hideKeyboard(activity: Activity) {
        inputMethodManager
            .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()

        val arguments = arguments

        // The URI is removed from the arguments before the login starts. Arguments survive
        // recreation, so without the removal every later resume would repeat the auth-code login.
        if (arguments != null) {
            val authCode = arguments.getParcelable<Uri>(ARGUMENT_URI)

            if (authCode != null) {
                arguments.remove(ARGUMENT_URI)
                viewModel.loginAfterAuthCodeGrantFlow(authCode.toString())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_BRAND_STRING, currentAccountBrandString)
    }

    private fun onRegisterClicked() {
        activityCommunicationInterface.onRegisterClicked()
    }

    private fun onThirdPartyProviderClicked() {
        // Tracking is sent before the provider's URL opens in BlockedJsWebViewActivity.
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.REGISTRATION_THIRD_PARTY_LANDING_PAGE)
        startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), viewModel.externalProvider.url))
    }

    private fun onForgotPasswordClicked() {
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.CLICK_FORGOT_PASSWORD)

        context?.let {
            // The language suffix begins with "?", so the configured URL must not already carry a
            // query string.
            val url = getString(R.string.loginForgottenPasswordUrl) + getLanguageParameter()
            openUrlInChromeTab(url)
        }
    }

    /**
     * Formats the welcome label with the brand name and splits it at line breaks, then rebuilds it
     * with the first line in bold. The label must contain at least one line break, because
     * lines[1] is read, and any lines after the second are dropped. For example, a 12-character
     * title gives a bold span from 0 to 13, which covers the title and its newline.
     * INCLUSIVE_EXCLUSIVE also bolds text inserted at the start of the span.
     */
    private fun spannableWelcomeString(): SpannableStringBuilder {
        val welcomeText = getString(R.string.login_welcome_label, getString(R.string.brand))
        val lines = welcomeText.split("\n")
        val titleLine = lines[0]
        val subTitleLine = lines[1]
        val builder = SpannableStringBuilder()
        val titleTypeface = StyleSpan(Typeface.BOLD)
        val start = builder.length
        builder.append(titleLine).append('\n')
        builder.setSpan(titleTypeface, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder.append(subTitleLine)
    }

    private fun getLanguageParameter(): String {
        // Uses the first configured locale, and the !! throws if the list is empty. For example,
        // English in the US yields "?lang=en_US"; a locale with no country yields a trailing
        // underscore, such as "?lang=de_".
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]!!
        return "?lang=${locale.language}_${locale.country}"
    }

    private fun handleThirdPartyProviderVisibility() {
        // isInvisible keeps the button's layout space, unlike the isGone used while the keyboard
        // is shown.
        binding.thirdPartyRegisterButton.isInvisible = !viewModel.externalProvider.isAvailable
    }

    private fun requestFocusOnField(textView: TextView) {
        // Focus comes before the keyboard request, so the keyboard opens on the field that needs
        // correcting.
        textView.requestFocus()
        inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun openUrlInChromeTab(url: String) {
        customTabsLauncher.launch(url, requireActivity())
    }

    private fun setMultiFactorIntentFilterState(componentEnabledState: Int) {
        val packageManager = requireContext().packageManager
        // The component is looked up in the app's own package by applicationId plus a fixed
        // suffix; DONT_KILL_APP keeps the process alive while the enabled state changes.
        val componentName = ComponentName(viewModel.applicationId, viewModel.applicationId + ".LoginActivityMfa")
        packageManager.setComponentEnabledSetting(
            componentName, componentEnabledState,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Fills both fields for the host. If the watchers are attached, setText passes the values to
     * the view model; the login is submitted only when continueAutomatically is true.
     */
    fun doLogin(email: String, password: String, continueAutomatically: Boolean) {
        binding.loginEmailEditText.setText(email)
        binding.loginPasswordEditText.setText(password)

        if (continueAutomatically) {
            onLoginClicked()
        }
    }

    private fun openMobileAbusedRedirectLink() {
        openUrlInChromeTab(getString(R.string.mobileAbuseRedirectLink))
    }

    // maps the error type codes of AutomaticAccountSetupException to user messages
    @SuppressWarnings("CyclomaticComplexMethod")
    private fun handleAccountSetupException(exception: AutomaticAccountSetupException) = when (exception.errorType) {
        // Only codes 0 and 11 check for an attached context first. Codes 3 and 8 share the generic
        // message, and codes 4 and 10 add a short action that opens the redirect link. Any other
        // code matches else and shows nothing.
        0 -> context?.let {
            showErrorMessage(getString(LoginLogicR.string.alert_text_login_failed))
        }

        1 ->
            showErrorMessage(getString(LoginLogicR.string.alert_text_connection_unsuccessful))

        2 ->
            showErrorMessage(getString(R.string.automatic_account_setup_failed))

        3,
        8 -> showErrorMessage(getString(LoginLogicR.string.alert_error_login_generic))

        4 ->
            showErrorMessageWithAction(
                message = getString(R.string.account_setup_account_locked_error_message),
                action = R.string.account_setup_account_locked_action,
                persistent = false
            ) { openMobileAbusedRedirectLink() }

        5 ->
            showErrorMessage(getString(R.string.account_setup_account_already_exists_error))

        6 ->
            showErrorMessage(getString(R.string.ssl_handshake_failed))

        7 ->
            showErrorMessage(getString(R.string.ssl_date_error))

        9 -> showErrorMessage(getString(LoginLogicR.string.alert_error_2fa_account_mismatch))

        10 -> showErrorMessageWithAction(
            message = getString(R.string.account_setup_ip_locked_error_message),
            action = R.string.account_setup_account_locked_action,
            persistent = false
        ) { openMobileAbusedRedirectLink() }

        11 ->
            context?.let {
                showErrorMessage(getString(AuthenticationR.string.login_error_auth_grant_error_server_error))
            }

        else -> Unit
    }
}
