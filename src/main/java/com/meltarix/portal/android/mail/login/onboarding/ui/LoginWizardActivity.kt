/*
 * Runs a multi-step login wizard for one account: it decodes a source and an account id from its
 * intent, builds the ViewModel and pages through the ViewModel's step list in a ViewPager2 that
 * cannot be swiped, with a tab indicator whose tabs ignore touches. The activate button checks the
 * current step's required runtime permissions and requests any that are missing; once none are
 * missing, it asks the ViewModel to activate the step. The ViewModel answers through one-shot
 * LiveData events that show progress, show errors, advance the pager or open the host activity.
 * Pager position doubles as the index into viewModel.loginWizardSteps, so button updates,
 * tracking, activation and state restoration all read viewPager2.currentItem. On Android 13 and
 * later the ViewModel can also trigger a notification-permission request, whose result always ends
 * the wizard.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meltarix.portal.android.lib.moduleintegrator.module.ComposeStep
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.onboarding.steps.StepCallback
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event
import javax.inject.Inject

/**
 * LoginWizardActivity is host activity for wizard feature.
 * There we listen the viewModels liveData and display an error message when something goes wrong.
 * It's also here to request runtime permissions when needed.
 * The pager allows the wizard to be finished after the user absorbed all the steps.
 */

class LoginWizardActivity : AppCompatActivity(), StepCallback {

    /**
     * The two request codes let onRequestPermissionsResult tell step permission results apart from
     * the notification permission result.
     */
    companion object {
        private const val EXTRA_SOURCE_ORDINAL = "source_ordinal"
        private const val EXTRA_ACCOUNT_UUID = "account_uuid"

        const val EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION"

        private const val REQUEST_CODE_STEP_PERMISSIONS = 231
        private const val REQUEST_CODE_NOTIFICATION_PERMISSION = 232

        @JvmStatic
        fun getIntent(
            context: Context,
            source: Source,
            accountUuid: String
        ): Intent {
            // The source travels as its enum ordinal and onCreate maps it back with
            // Source.values(), so reordering Source constants changes which source an existing
            // intent decodes to.
            return Intent(context, LoginWizardActivity::class.java).apply {
                putExtra(EXTRA_SOURCE_ORDINAL, source.ordinal)
                putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
            }
        }
    }

    /**
     * Used as a reference sentinel: showErrorMessage adds an OK action only when the callback
     * passed in is not this exact lambda instance.
     */
    private val defaultSnackBarErrorAction: (View) -> Unit = { }

    private lateinit var viewPager2: ViewPager2
    private lateinit var indicatorLinearLayout: TabLayout
    private lateinit var activateButton: Button
    private lateinit var skipButton: TextView
    private lateinit var adapter: LoginWizardFragmentStateAdapter
    private lateinit var progressView: View
    /**
     * These are all assigned in onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginWizardViewModel

    @Inject
    internal lateinit var loginWizardViewModelFactory: LoginWizardViewModelFactory

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var tracker: Tracker

    /**
     * Registered in onResume and removed in onPause, so it only reacts to page changes while the
     * activity is resumed. Each selection refreshes the buttons from the newly current step. The
     * last page logs the account-added event and hides the indicator, and every other page logs a
     * shown event with its position.
     */
    private val setActiveIndicatorCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            getCurrentWizardStep().also { loginWizardStep ->
                updateWizardButtons(loginWizardStep)
            }
            if (isLastStep()) {
                viewModel.trackAddAccountSuccessEvent(LoginTrackerSections.PI_MODULE_ACCOUNT_ADDED)
                hideIndicator()
            } else {
                viewModel.trackWizardPageEvent(LoginTrackerSections.PI_MODULE_IS_SHOWN, position)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is switched on before super.onCreate; the insets listener at the
        // end of onCreate then pushes the root layout away from the side and bottom system bars.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_wizard)
        // Injection must finish before the factory is handed to ViewModelProvider below.
        LoginModule.injectionComponent.inject(this)

        // The back button is disabled for the whole wizard.
        handleBackPress()

        // A missing extra falls back to ordinal 0, the first Source constant; an ordinal outside
        // the enum's range throws.
        val source = Source.values()[intent.getIntExtra(EXTRA_SOURCE_ORDINAL, 0)]
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)
            ?: throw RuntimeException("AccountUuid can't be null")

        viewModel = ViewModelProvider(
            this,
            loginWizardViewModelFactory
        )[LoginWizardViewModel::class.java]
        // init must run before loginWizardSteps is read, because both the adapter and every
        // position lookup use that list.
        viewModel.init(source, accountUuid)

        val steps = viewModel.loginWizardSteps
        adapter =
            LoginWizardFragmentStateAdapter(
                fragmentActivity = this,
                businessLogicScreens = steps
            )
        // With isSaveEnabled off, the pager does not restore its own position;
        // onRestoreInstanceState restores it instead by matching step class names.
        viewPager2 = findViewById<ViewPager2>(R.id.loginWizardViewPager2).apply {
            setAdapter(this@LoginWizardActivity.adapter)
            // disable swipe between the pages.
            isUserInputEnabled = false
            // disable the saving of the pager's instance state
            isSaveEnabled = false
        }

        activateButton = findViewById(R.id.loginWizardActiveButton)
        skipButton = findViewById(R.id.loginWizardSkipButton)
        setButtonClickListeners()

        progressView = findViewById(R.id.wizardProgressView)

        indicatorLinearLayout =
            findViewById<TabLayout>(R.id.loginWizardIndicatorLinearLayout).apply {
                // The empty strategy leaves the tabs without text or icons, so they serve only as
                // position dots.
                val strategy = TabLayoutMediator.TabConfigurationStrategy { _, _ ->
                    // Overriding default behavior
                }
                TabLayoutMediator(this, viewPager2, strategy).attach()
            }

        (indicatorLinearLayout.getChildAt(0) as LinearLayout).let { linearLayout ->
            for (i in 0..<linearLayout.childCount) {
                // Returning true consumes every touch, so tapping a dot cannot change the page.
                // Only the tabs that exist right after attach get this listener.
                linearLayout.getChildAt(i).setOnTouchListener { _, _ ->
                    // Disable touches on the indicator tabs only. The indicator is still present
                    // so it can send indication to the user in terms of where he is in the pipeline
                    true
                }
            }
        }

        observeViewModel()

        // Only the left, right and bottom margins follow the system bars, and the top is left to
        // the layout. Returning CONSUMED keeps these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.loginWizardRootLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Because this callback is always enabled, system back neither pops the activity
                // nor moves between steps.
                override fun handleOnBackPressed() {
                    // no op
                }
            }
        )
    }

    /**
     * The step's class simple name is saved instead of the index, and restore maps it back with
     * the first step in the list whose class has the same simple name.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "last_viewed_step",
            getCurrentWizardStep()::class.simpleName
        )
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val lastAccessedStepName = savedInstanceState.getString("last_viewed_step")
        val lastAccessedStepPosition =
            viewModel.loginWizardSteps.indexOfFirst { it::class.simpleName == lastAccessedStepName }
        viewPager2.setCurrentItem(
            lastAccessedStepPosition,
            false
        )
        // Buttons are refreshed here by hand because onRestoreInstanceState runs before onResume
        // registers the page-change callback, so jumping to the saved page does not trigger that
        // callback.
        updateWizardButtons(getCurrentWizardStep())
    }

    @Suppress("MagicNumber")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_STEP_PERMISSIONS -> {
                // Permission names are shortened to the part after the last dot and joined with
                // "|", so android.permission.CAMERA plus android.permission.RECORD_AUDIO are
                // tracked as "CAMERA|RECORD_AUDIO".
                val grantedPermissionSimpleNames = mutableListOf<String>()
                val deniedPermissionSimpleNames = mutableListOf<String>()
                for ((index, permission) in permissions.withIndex()) {
                    val permissionEntitledName = permission.split(".").last()
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissionSimpleNames.add(permissionEntitledName)
                    } else {
                        deniedPermissionSimpleNames.add(permissionEntitledName)
                    }
                }

                if (grantedPermissionSimpleNames.isNotEmpty()) {
                    viewModel.trackWizardPageEvent(
                        LoginTrackerSections.PERMISSION_GRANTED,
                        viewPager2.currentItem,
                        grantedPermissionSimpleNames.joinToString(
                            "|"
                        )
                    )
                }

                if (deniedPermissionSimpleNames.isNotEmpty()) {
                    viewModel.trackWizardPageEvent(
                        LoginTrackerSections.PERMISSION_DENIED,
                        viewPager2.currentItem,
                        deniedPermissionSimpleNames.joinToString(
                            "|"
                        )
                    )
                }

                // There are three outcomes. An empty result does nothing, all granted logs enable
                // and activates the current step, and any denial recomputes the missing
                // permissions with checkSelfPermission and explains them.
                if (grantResults.isEmpty()) {
                    // An interrupted request carries no result, so nothing is activated.
                } else if (deniedPermissionSimpleNames.isEmpty()) {
                    viewModel.trackWizardPageEvent(
                        LoginTrackerSections.EVENT_MODULE_ENABLE,
                        viewPager2.currentItem
                    )
                    viewModel.activateFeature(getCurrentWizardStep())
                } else {
                    val deniedPermissionRequests = getDeniedPermissionRequests()
                    requestDeniedPermissions(deniedPermissionRequests)
                }
            }

            REQUEST_CODE_NOTIFICATION_PERMISSION -> {
                // Only POST_NOTIFICATIONS is requested with this code, so the first result is the
                // only one examined. The host activity opens whether or not it was granted.
                if (grantResults.isNotEmpty()) {
                    // Track the result of the notification permission request
                    sendPixelRegardingNotificationPermissionState(grantResults[0])
                }
                goToHostActivity()
            }

            else -> {
                // no op
            }
        }
    }

    override fun onPause() {
        viewPager2.unregisterOnPageChangeCallback(setActiveIndicatorCallback)
        // The shown time is updated on every pause, including the pause before finish.
        viewModel.updateWizardShownTime()
        super.onPause()
    }

    override fun onResume() {
        viewPager2.registerOnPageChangeCallback(setActiveIndicatorCallback)
        super.onResume()
    }

    /**
     * The position indexes the ViewModel's step list, and only XmlStep steps receive the inflated
     * view.
     */
    override fun customLayoutViewCallback(customView: View, position: Int) {
        val wizardStep = viewModel.loginWizardSteps[position]
        if (wizardStep is XmlStep) {
            wizardStep.customLayoutViewCallback(customView)
        }
    }

    /**
     * Every stream carries Event wrappers read with getContentIfNotHandled, so an event that has
     * already been handled is not acted on again when the observer re-attaches after recreation.
     */
    private fun observeViewModel() {
        viewModel.progressLiveData.observe(
            this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { showProgress ->
                    toggleProgress(showProgress)
                }
            }
        )

        viewModel.errorMessageLiveData.observe(
            this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { message -> showErrorMessage(message = message) }
            }
        )

        viewModel.activatedLiveData.observe(
            this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { activated ->
                    toggleProgress(false)
                    // A successful activation on the last page leaves the wizard; otherwise it
                    // moves forward exactly one page. A failure shows the generic error and stays
                    // on the page.
                    if (activated) {
                        if (isLastStep()) {
                            goToHostActivity()
                        } else {
                            viewPager2.setCurrentItem(viewPager2.currentItem + 1)
                        }
                    } else {
                        val errorMessage = getString(R.string.login_wizard_error_login_generic)
                        showErrorMessage(
                            message = errorMessage
                        )
                    }
                }
            }
        )

        // This is observed only on API 33 and later, where POST_NOTIFICATIONS is a runtime
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.askNotificationPermissionLiveData.observe(
                this,
                Observer { event: Event<Unit>? ->
                    event?.getContentIfNotHandled()?.let {
                        requestNotificationPermission()
                        viewModel
                            .trackNotificationPermissionDialog(
                                LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_ASKED
                            )
                    }
                }
            )
        }
    }

    private fun sendPixelRegardingNotificationPermissionState(grantPermissionResult: Int) {
        if (grantPermissionResult == PackageManager.PERMISSION_GRANTED) {
            viewModel.trackNotificationPermissionDialog(
                LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_ALLOWED
            )
        } else {
            viewModel.trackNotificationPermissionDialog(
                LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_NOT_ALLOWED
            )
        }
    }

    private fun requestDeniedPermissions(permissions: List<PermissionRequest>) {
        // Only requests the system marks as needing a rationale are kept here, and these decide
        // which message appears.
        val shouldShowRationaleRequests = permissions.filter { permissionRequest ->
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionRequest.permission)
        }

        if (shouldShowRationaleRequests.isNotEmpty()) {
            // We always show the rationale from the first permission from the list.
            val rationaleMessage = shouldShowRationaleRequests[0].rationale
            // The OK action asks again for every rationale-eligible permission, not only the first
            // one whose text is shown.
            showErrorMessage(
                message = rationaleMessage,
                actionButtonCallback = {
                    val permissionsSimpleNames = shouldShowRationaleRequests.map { it.permission }
                    requestWizardStepPermissions(permissionsSimpleNames)
                }
            )
        } else {
            // If no rationale is due, the first denied request's deniedMessage is shown with no
            // action; an empty list shows nothing.
            val firstDenition =
                permissions.firstOrNull() ?: return
            showErrorMessage(firstDenition.deniedMessage)
        }
    }

    private fun requestWizardStepPermissions(
        permissions: List<String>,
        requestCode: Int = REQUEST_CODE_STEP_PERMISSIONS
    ) {
        ActivityCompat.requestPermissions(
            this,
            permissions.toTypedArray(),
            requestCode
        )
    }

    private fun getDeniedPermissionRequests(): List<PermissionRequest> {
        // ComposeStep never reports missing permissions, so its activation goes straight to the
        // ViewModel. The when has no else branch, so any new LoginWizardStep subtype needs a
        // branch here.
        return when (val wizardStep = getCurrentWizardStep()) {
            is ComposeStep -> emptyList()

            is XmlStep -> {
                // A permission counts as missing when checkSelfPermission does not return
                // PERMISSION_GRANTED, whatever the earlier dialog result was.
                val deniedPermissions = wizardStep.requiredPermissions
                    .filter { permission ->
                        ContextCompat.checkSelfPermission(
                            this,
                            permission.permission
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                deniedPermissions
            }
        }
    }

    private fun goToHostActivity() {
        // Progress stays visible while the host activity starts. finish() then removes the wizard
        // from the back stack.
        toggleProgress(true)
        val intent = loginModuleAdapter.getHostActivityIntent(viewModel.account.accountId)
        val appContext = this.applicationContext
        tracker.callIndexPixel(appContext)
        startActivity(intent)
        finish()
    }

    private fun hideIndicator() {
        // Only the TabLayout's children are hidden, while the TabLayout itself keeps its place in
        // the layout.
        indicatorLinearLayout.children.forEach { view -> view.visibility = View.GONE }
    }

    private fun toggleProgress(showProgress: Boolean) {
        progressView.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    private fun showErrorMessage(
        message: String,
        actionButtonCallback: (View) -> Unit = defaultSnackBarErrorAction
    ) {
        val view = findViewById<View>(android.R.id.content)
        // The snackbar is anchored to the content root and lasts LENGTH_LONG. An OK action appears
        // only when a real callback was passed.
        ColoredSnackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            if (actionButtonCallback != defaultSnackBarErrorAction) {
                setAction(android.R.string.ok) { view -> actionButtonCallback(view) }
            }
            show()
        }
    }

    private fun setButtonClickListeners() {
        activateButton.setOnClickListener {
            checkWizardStepPermissions()
        }

        skipButton.setOnClickListener {
            // The step's own onSkipButtonClicked runs first. A skip on the last page opens the
            // host without logging CLICK_MODULE_SKIP, and on any other page it is logged and the
            // pager advances one page.
            with(getCurrentWizardStep()) {
                onSkipButtonClicked()
                if (isLastStep()) {
                    goToHostActivity()
                } else {
                    viewModel.trackWizardPageEvent(
                        LoginTrackerSections.CLICK_MODULE_SKIP,
                        viewPager2.currentItem
                    )
                    viewPager2.setCurrentItem(viewPager2.currentItem + 1)
                }
            }
        }
    }

    private fun checkWizardStepPermissions() {
        val deniedPermissionRequests = getDeniedPermissionRequests()
        // This is the activate path: any missing permission triggers a system request, whose
        // result comes back through onRequestPermissionsResult before activation can happen.
        if (deniedPermissionRequests.isNotEmpty()) {
            requestWizardStepPermissions(deniedPermissionRequests.map { it.permission })
        } else {
            // SuccessWizardStep activates without an enable event being tracked.
            if (getCurrentWizardStep() !is SuccessWizardStep) {
                viewModel.trackWizardPageEvent(
                    LoginTrackerSections.EVENT_MODULE_ENABLE,
                    viewPager2.currentItem
                )
            }
            viewModel.activateFeature(getCurrentWizardStep())
        }
    }

    private fun requestNotificationPermission() {
        requestWizardStepPermissions(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE_NOTIFICATION_PERMISSION
        )
    }

    /**
     * With four steps, position 3 gives 3 + 1 == 4, so the fourth page is the last.
     */
    private fun isLastStep(): Boolean = viewPager2.currentItem + 1 == adapter.itemCount

    /**
     * This depends on the adapter having been built from this same list, so list index and pager
     * position match.
     */
    private fun getCurrentWizardStep() = viewModel.loginWizardSteps[viewPager2.currentItem]

    private fun updateWizardButtons(wizardStep: LoginWizardStep) {
        // A blank skip text hides the skip button for that step.
        skipButton.isVisible = wizardStep.skipButtonText.isNotBlank()
        activateButton.text = wizardStep.activateButtonText
        skipButton.text = wizardStep.skipButtonText
    }
}
