/*
 * Shows one account's Smart Inbox overview screen. It has three feature rows (Smart Inbox, package
 * tracking and smart ads) with status subtitles, a sort-by-categories switch, and links to the
 * settings screen for each feature. onCreate takes its dependencies from the application component
 * and resolves the account UUID from the intent or the account provider. It then builds the view
 * model for that UUID and attaches LiveData observers that redraw the rows, the switch and network
 * error messages. onStart reloads pacs and permissions each time the screen becomes visible, and
 * onPause queues a background pacs request once the activity is finishing. Back and Up both go
 * through verifySmartInboxPermissionsOrGoBack, which may show a confirmation dialog before
 * leaving.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.worker.PacsRequestWorker
import java.util.Objects
import timber.log.Timber

/**
 * Implements the callback's goBack and resetPermissions. resetPermissions reads the view model's
 * last received status, so it only acts once data has arrived.
 */
class SmartInboxSettingsOverviewActivity : AppCompatActivity(), SmartInboxSettingsOverviewActivityCallback {

    private lateinit var viewModel: SmartInboxSettingsViewModel
    private lateinit var preferences: Preferences

    /**
     * The scroll view is the anchor for error snackbars and the target of the inset padding
     * listener.
     */
    private val rootViewGroup: ViewGroup by lazy { findViewById(R.id.smartInboxOverviewScrollView) }

    private lateinit var smartInboxAccountProvider: SmartInboxAccountProvider
    private val smartInboxSubtitleTextView: TextView by lazy { findViewById(R.id.smartInboxSubtitleTextView) }
    private val packageTrackingSubtitleTextView: TextView by lazy { findViewById(R.id.packageTrackingSubtitleTextView) }
    private val smartAdSubtitleTextView: TextView by lazy { findViewById(R.id.smartAdSubtitleTextView) }
    private val smartInboxProgressBar: ProgressBar by lazy { findViewById(R.id.smartInboxProgressBar) }
    private val packetTrackProgressBar: ProgressBar by lazy { findViewById(R.id.packetTrackProgressBar) }
    private val smartAdProgressBar: ProgressBar by lazy { findViewById(R.id.smartAdProgressBar) }
    private lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper
    /**
     * Read once from the "PERMISSION_DATA" intent extra and passed on unchanged to the package
     * tracking and smart ad screens. It is null when the extra is absent.
     */
    private val permissionDataList: ArrayList<Parcelable>? by lazy {
        intent.getParcelableArrayListExtra("PERMISSION_DATA")
    }
    private lateinit var trackerHelper: Tracker
    /**
     * Set in onCreate from the intent or the account provider. It stays null when neither yields
     * an account, and goBack and onPause both handle that case.
     */
    private var accountUuid: String? = null
    private val descriptionTextView: TextView by lazy { findViewById(R.id.descriptionTextView) }
    /**
     * Holds the indefinite error snackbar so that a later reconnection event can dismiss it.
     */
    private var errorSnackBar: Snackbar? = null
    private val sortByCategoriesSwitch: SwitchMaterial by lazy { findViewById(R.id.sortByCategoriesSwitch) }
    private val sortByCategoriesGroup: Group by lazy { findViewById(R.id.sortByCategoriesGroup) }
    private val toolbar: MaterialToolbar by lazy { findViewById(R.id.toolbar) }

    /**
     * When other activities sit below this one in the task, finishing returns to them. As task
     * root, the parent intent is rebuilt with its back stack so the user lands in the parent
     * screen instead of leaving the app. With no parent intent declared, nothing happens.
     */
    override fun goBack() {
        if (!isTaskRoot) {
            finish()
            return
        }

        // The parent receives either the account UUID or the "no_matching_account" flag, never
        // both.
        parentActivityIntent?.let { intent ->
            accountUuid?.let {
                intent.putExtra("ACCOUNT_UUID", it)
            } ?: kotlin.run {
                intent.putExtra("no_matching_account", true)
            }
            TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                startActivities()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to the concrete component type gives direct access to its provider fields. It
        // throws ClassCastException if the application component is any other implementation.
        val component = ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        trackerHelper = component.provideTrackerProvider.get()
        connectivityManagerWrapper = component.connectivityManagerWrapperProvider.get()
        smartInboxAccountProvider = component.smartInboxAccountProvider.get()
        preferences = component.providePreferencesProvider.get()
        val featureManager: FeatureManager = component.provideFeatureManagerProvider.get()

        // Must run before any lazy view property is first read, because those delegates call
        // findViewById on first access.
        setContentView(R.layout.activity_smart_inbox_settings_overview)

        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // Enabled from the start, so every system back press goes through the permission check
        // instead of finishing directly.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    verifySmartInboxPermissionsOrGoBack()
                }
            }
        )

        // The intent extra takes precedence; the provider's setup account is only a fallback.
        accountUuid = intent.getStringExtra("ACCOUNT_UUID")
            ?: smartInboxAccountProvider.getAccountToSetupSmartInbox()?.mUuid

        // If no UUID is found, the method returns early and viewModel stays uninitialized, which
        // is why onStart checks isInitialized.
        val accountUuid = accountUuid ?: run {
            goBack()
            return
        }

        // The factory binds the view model to this UUID, and ViewModelProvider returns the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(
            owner = this,
            factory = SmartInboxSettingsViewModelFactory(accountUuid)
        )[SmartInboxSettingsViewModel::class]

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.smart_inbox)
        }

        // All subtitles start in the activated style until the first data emission.
        smartInboxSubtitleTextView.isActivated = true
        packageTrackingSubtitleTextView.isActivated = true
        smartAdSubtitleTextView.isActivated = true

        with(viewModel) {
            newDataReceivedLiveData.observe(this@SmartInboxSettingsOverviewActivity) { data ->
                val smartInbox = data.smartInbox
                val packageTracking = data.packageTracking
                val smartAds = data.smartAds

                // The Smart Inbox spinner shows only while a request runs and the device is
                // online; in every other case the status text is shown.
                with(smartInboxProgressBar) {
                    if (
                        isDoingNetworkRequest &&
                        connectivityManagerWrapper.isConnectedToInternet()
                    ) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE

                        // Branch order matters. For example, smartInbox INVALID with
                        // packageTracking VALID hits the first branch, giving the "required" text
                        // in the non-activated style. smartInbox UNKNOWN with packageTracking
                        // INVALID falls to else and shows "deactivated".
                        when {
                            smartInbox != PermissionStatus.VALID &&
                                    packageTracking == PermissionStatus.VALID -> {
                                smartInboxSubtitleTextView.isActivated = false
                                smartInboxSubtitleTextView.setText(R.string.smart_inbox_subtitle_required)
                            }
                            smartInbox == PermissionStatus.VALID -> {
                                smartInboxSubtitleTextView.isActivated = true
                                smartInboxSubtitleTextView.setText(R.string.smart_inbox_subtitle_activated)
                            }
                            else -> {
                                smartInboxSubtitleTextView.isActivated = true
                                smartInboxSubtitleTextView.setText(R.string.smart_inbox_subtitle_deactivated)
                            }
                        }
                    }
                }

                // Unlike the Smart Inbox row, this spinner depends only on isDoingNetworkRequest,
                // not on connectivity.
                with(packetTrackProgressBar) {
                    if (isDoingNetworkRequest) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE

                        // UNKNOWN and INVALID both show "deactivated", and isActivated is true in
                        // both branches.
                        when (packageTracking) {
                            PermissionStatus.VALID -> {
                                packageTrackingSubtitleTextView.isActivated = true
                                packageTrackingSubtitleTextView.setText(R.string.smart_inbox_subtitle_activated)
                            }
                            else -> {
                                packageTrackingSubtitleTextView.isActivated = true
                                packageTrackingSubtitleTextView.setText(R.string.smart_inbox_subtitle_deactivated)
                            }
                        }
                    }
                }

                with(smartAdProgressBar) {
                    if (isDoingNetworkRequest) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE

                        when (smartAds) {
                            PermissionStatus.VALID -> {
                                smartAdSubtitleTextView.isActivated = true
                                smartAdSubtitleTextView.setText(R.string.smart_inbox_subtitle_activated)
                            }
                            else -> {
                                smartAdSubtitleTextView.isActivated = true
                                smartAdSubtitleTextView.setText(R.string.smart_inbox_subtitle_deactivated)
                            }
                        }
                    }
                }
            }

            siPermissionDataForSwitch.observe(this@SmartInboxSettingsOverviewActivity) { siPermissionDataForSwitch ->
                with(sortByCategoriesSwitch) {
                    // The account's one-inbox flags are read from preferences on every emission. A
                    // missing account counts as inactive.
                    val isOneInboxActive =
                        preferences.getAccount(accountId)?.isOneInboxActive ?: false

                    // The switch is enabled only when the smart inbox permission value is exactly
                    // 1.
                    isEnabled = siPermissionDataForSwitch.smartInbox.value == 1
                    sortByCategoriesGroup.visibility =
                        if (isOneInboxActive) View.VISIBLE else View.GONE
                    // Must come after isEnabled, which it reads. When this changes the checked
                    // state, the listener below runs with isPressed false and calls
                    // refreshCategoriesMode instead of onSortByCategoriesChange.
                    isChecked =
                        isOneInboxActive &&
                                preferences.getAccount(accountId)?.isOneInboxChosen == true &&
                                isEnabled
                }
            }

            // wasNetworkEnabled signals that connectivity came back: the stale error is dismissed
            // and permissions reload. Otherwise the message appears as a toast or as an indefinite
            // snackbar, as the event chooses.
            networkErrorLiveData.observe(this@SmartInboxSettingsOverviewActivity) { viewEvent ->
                val wasNetworkEnabled = viewEvent.wasNetworkEnabled
                val stringRes = viewEvent.stringRes

                if (wasNetworkEnabled) {
                    errorSnackBar?.dismiss()
                    loadSmartInboxPermissions()
                } else if (viewEvent.shouldBeInToast) {
                    Toast.makeText(
                        applicationContext,
                        stringRes,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Indefinite, so it stays until a reconnection event dismisses it through this
                    // reference.
                    errorSnackBar =
                        ColoredSnackbar.make(rootViewGroup, stringRes, Snackbar.LENGTH_INDEFINITE)
                            .apply { show() }
                }
            }
        }

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)
        rootViewGroup.setPaddingInsetUpdateListener(647)

        // The top message is formatted with the brand string supplied by the view model's helper.
        descriptionTextView.text = getString(
            R.string.smart_inbox_settings_overview_top_message,
            viewModel.smartInboxSettingsHelper.getBrandString()
        )
        // isPressed tells a user tap apart from the observer setting isChecked. Only a tap sends
        // the new value to the view model; any other change just asks it to refresh the categories
        // mode.
        sortByCategoriesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            // Avoid changing only programmatically triggered changes
            if (buttonView.isPressed) {
                viewModel.onSortByCategoriesChange(isChecked)
            } else {
                viewModel.refreshCategoriesMode()
            }
        }
    }

    /**
     * Up is handled exactly like back, so both paths run the same permission check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            verifySmartInboxPermissionsOrGoBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Taps are ignored while isDoingNetworkRequest is true. The UUID extra may be null if no
     * account was resolved.
     */
    fun onSmartInboxSettingsLayoutClicked(ignored: View) {
        if (!viewModel.isDoingNetworkRequest) {
            val i = Intent(this, SmartInboxSettingsActivity::class.java)
            i.putExtra("ACCOUNT_UUID", accountUuid)
            startActivity(i)
        }
    }

    fun onPackageTrackingSettingsLayoutClicked(ignored: View) {
        if (!viewModel.isDoingNetworkRequest) {
            // Local copies of the fields. A null permission list or UUID is passed on as a null
            // extra.
            val accountUuid = accountUuid
            val permissionDataList = permissionDataList

            val i = Intent(this, PackageTrackingSettingsActivity::class.java)
            i.putExtra("ACCOUNT_UUID", accountUuid)
            i.putParcelableArrayListExtra("PERMISSION_DATA", permissionDataList)
            startActivity(i)
        }
    }

    fun onSmartAdSettingsLayoutClicked(ignored: View) {
        if (!viewModel.isDoingNetworkRequest) {
            val accountUuid = accountUuid
            val permissionDataList = permissionDataList

            val i = Intent(this, SmartAdSettingsActivity::class.java)
            i.putExtra("ACCOUNT_UUID", accountUuid)
            i.putParcelableArrayListExtra("PERMISSION_DATA", permissionDataList)
            startActivity(i)
        }
    }

    /**
     * Runs on every return to the screen, including after a settings screen closes, so the
     * statuses reflect changes made there. The guard covers the case where onCreate returned
     * before creating the view model.
     */
    override fun onStart() {
        super.onStart()

        if (::viewModel.isInitialized) {
            with(viewModel) {
                updatePacs()

                loadSmartInboxPermissions()
            }
        }
    }

    /**
     * Brands without a mapped URL resource get -1, which produces an empty URL. For example, brand
     * 1 uses its own resource, while any unmapped brand yields -1 and the click does nothing.
     */
    fun onSmartInboxDescriptionLinkClicked(view: View) {
        // Brand ids 0 and 5 share the GMX info page
        val smartInboxInfoUrlResId = when (viewModel.smartInboxSettingsHelper.brand) {
            0, 5 -> R.string.smart_inbox_info_url_GMX
            1 -> R.string.smart_inbox_info_url_WEBDE
            else -> -1
        }

        val privacyUrl = if (smartInboxInfoUrlResId == -1) {
            ""
        } else {
            // The resource is a format string filled with the account's country ISO code.
            getString(smartInboxInfoUrlResId, viewModel.accountCountryIso)
        }

        // Also skips navigation if the formatted URL itself comes out empty.
        if (!TextUtils.isEmpty(privacyUrl)) {
            val i = Intent(this, SmartInboxPrivacyActivity::class.java)
            i.putExtra("PRIVACY_URL", privacyUrl)
            i.putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox))
            startActivity(i)
        }
    }

    /**
     * Turns off only the features whose last received status is VALID. If no data has arrived,
     * both statuses default to UNKNOWN and nothing is changed.
     */
    override fun resetPermissions() {
        val smartInboxPermValue = viewModel.newDataReceivedLiveData.value?.smartInbox
            ?: PermissionStatus.UNKNOWN

        if (smartInboxPermValue == PermissionStatus.VALID) {
            viewModel.setSmartInboxSetting(false)
        }

        val packageTrackingPermValue = viewModel.newDataReceivedLiveData.value?.packageTracking
            ?: PermissionStatus.UNKNOWN

        if (packageTrackingPermValue == PermissionStatus.VALID) {
            viewModel.setPackageTrackingSetting(false)
        }
    }

    /**
     * The dialog appears only for smartInbox exactly INVALID with packageTracking VALID. This is
     * narrower than the "required" subtitle, which also covers UNKNOWN, so smartInbox UNKNOWN with
     * tracking VALID leaves the screen directly.
     */
    private fun verifySmartInboxPermissionsOrGoBack() {
        val smartInboxPermValue = viewModel.newDataReceivedLiveData.value?.smartInbox
            ?: PermissionStatus.UNKNOWN

        val packageTrackingPermValue = viewModel.newDataReceivedLiveData.value?.packageTracking
            ?: PermissionStatus.UNKNOWN

        if (smartInboxPermValue == PermissionStatus.INVALID &&
            packageTrackingPermValue == PermissionStatus.VALID
        ) {
            val accountUuid = accountUuid
            // The dialog receives this intent to the Smart Inbox settings screen under
            // "INTENT_TO_OPEN", carrying the current UUID.
            val goBackIntent = Intent(this, SmartInboxSettingsActivity::class.java)
            goBackIntent.putExtra("ACCOUNT_UUID", accountUuid)

            val fragment = SmartInboxSettingsDialogFragment()

            fragment.arguments = GenericDialogFragment.getGenericArgsBundle(
                0,
                R.string.smart_inbox_settings_packet_track_dialog_message,
                R.string.smart_inbox_settings_dialog_positive_text,
                R.string.smart_inbox_settings_dialog_negative_text,
                false,
                applicationContext
            ).apply {
                putParcelable(
                    "INTENT_TO_OPEN",
                    goBackIntent
                )
            }

            // The tag identifies this dialog in the fragment manager.
            fragment.show(supportFragmentManager, "SmartInboxSettingsDialogFragment")
        } else {
            goBack()
        }
    }

    override fun onPause() {
        // isFinishing limits the request to really leaving the screen, so pausing under a
        // sub-settings activity does not queue work.
        if (isFinishing) {
            preferences.getAccount(accountUuid)?.let {
                // Start pacs request in background after leaving the permissions settings screen
                PacsRequestWorker.Enqueuer(Objects.requireNonNull(applicationContext))
                    .enqueue(it.accountId, false)
            } ?: run {
                // Reached when preferences return no account for the UUID, including when no UUID
                // was resolved; the request is then skipped.
                Timber.v("Pacs for Smart Inbox permissions requested without Account UUID")
            }
        }
        super.onPause()
    }
}
