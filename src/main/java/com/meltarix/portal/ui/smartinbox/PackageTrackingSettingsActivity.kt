/*
 * Shows one account's package-tracking setting, taking the account from the ACCOUNT_UUID intent
 * extra. Three view-model LiveData streams drive the screen. New permission data sets the settings
 * view to checked, unchecked or loading. Network errors show a toast or snackbar and disable the
 * view. Update triggers enqueue a delayed RequestPCLWorker job. Toggling the switch sends the new
 * value to the view model and shows loading, and tapping the link opens SmartInboxPrivacyActivity
 * with a brand-specific privacy URL.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.pcl.RequestPCLWorker
import javax.inject.Inject

internal class PackageTrackingSettingsActivity :
    AppCompatActivity(),
    SmartInboxSettingsView.OnSettingsViewClicked {

    /**
     * Assigned late in onCreate, after the observers that write to it are registered; this works
     * because LiveData delivers to an observer only once the activity is started.
     */
    lateinit var packageTrackingSettingsView: SmartInboxSettingsView

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    /**
     * Lazy so the lookup happens after setContentView has inflated the layout.
     */
    private val rootViewGroup: ViewGroup by lazy { findViewById(R.id.packageTrackingScrollView) }
    private val toolbar: MaterialToolbar by lazy { findViewById(R.id.toolbar) }
    /**
     * Created on first access, which is the first observe call in onCreate; a missing ACCOUNT_UUID
     * extra makes requireNotNull throw there.
     */
    private val viewModel: SmartInboxSettingsViewModel by lazy {
        val accountUuid = requireNotNull(intent.getStringExtra("ACCOUNT_UUID")) { "Account UUID should not be null" }
        ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUuid))[SmartInboxSettingsViewModel::class.java]
    }
    /**
     * Kept so an indefinite error snackbar can be dismissed when the network returns.
     */
    private var errorSnackBar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the observers are registered, because the data observer reads
        // connectivityManagerWrapper.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_smart_inbox_package_tracking_settings)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.smart_inbox_settings_tracking_toolbar)
        }
        // Data is shown unless a request is still running while online. With isDoingNetworkRequest
        // true and a connection, the view shows Loading; when offline, or when no request is
        // running, it shows the stored status.
        viewModel.newDataReceivedLiveData.observe(this) { uiModel ->
            if (!viewModel.isDoingNetworkRequest || !connectivityManagerWrapper.isConnectedToInternet()) {
                // UNKNOWN displays the same as INVALID, as unchecked.
                val state = when (uiModel.packageTracking) {
                    PermissionStatus.VALID -> State.Checked
                    PermissionStatus.INVALID, PermissionStatus.UNKNOWN -> State.Unchecked
                }

                // A missing SI_TRACK_AND_TRACE entry yields version code 0, which is below 100030,
                // so applyState gets true as its second argument.
                val versionCode = viewModel.permissionMap[PermissionType.SI_TRACK_AND_TRACE]?.let {
                    viewModel.applicationHelper.generateVersionCodeInt(it.version)
                } ?: 0

                packageTrackingSettingsView.applyState(state, versionCode < 100030)
            } else {
                packageTrackingSettingsView.applyState(State.Loading, false)
            }
        }
        // When wasNetworkEnabled is set, the stored snackbar is dismissed and permissions are
        // reloaded; otherwise the message is shown and the view is disabled.
        viewModel.networkErrorLiveData.observe(this) {
            if (it.wasNetworkEnabled) {
                errorSnackBar?.dismiss()
                viewModel.loadSmartInboxPermissions()
            } else {
                if (it.shouldBeInToast) {
                    Toast.makeText(applicationContext, it.stringRes, Toast.LENGTH_SHORT).show()
                } else {
                    errorSnackBar = ColoredSnackbar.make(rootViewGroup, it.stringRes, Snackbar.LENGTH_INDEFINITE)
                    errorSnackBar?.show()
                }
                packageTrackingSettingsView.applyState(State.Disabled, false)
            }
        }
        viewModel.triggerPclUpdateLiveData.observe(this) {
            RequestPCLWorker.Enqueuer(this).run {
                enqueueDelayed()
            }
        }
        // Loading starts only after all three observers are registered, so every result it posts
        // reaches them.
        viewModel.loadSmartInboxPermissions()
        packageTrackingSettingsView = findViewById(R.id.packageTrackingSmartInboxSettingsView)
        packageTrackingSettingsView.setSubtitle(
            R.string.smart_inbox_settings_package_tracking_subtitle,
            viewModel.smartInboxSettingsHelper.getBrandString()
        )
        packageTrackingSettingsView.setMessage(
            SmartInboxSettingsViewModel.getPermissionResourceId(PermissionType.SI_TRACK_AND_TRACE),
            viewModel.smartInboxSettingsHelper.getBrandString()
        )
        packageTrackingSettingsView.onSettingsViewClicked = this
        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)
        rootViewGroup.setPaddingInsetUpdateListener(647)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar's up arrow through the back dispatcher, like the system back button;
        // returning true marks the item as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clicks from any other view id are ignored; Loading stays until a data or error event
     * replaces it.
     */
    override fun onCheckClicked(view: View, isChecked: Boolean) {
        when (view.id) {
            R.id.packageTrackingSmartInboxSettingsView -> {
                viewModel.setPackageTrackingSetting(isChecked)
                packageTrackingSettingsView.applyState(State.Loading, false)
            }
        }
    }

    override fun onLinkClicked(view: View) {
        when (view.id) {
            R.id.packageTrackingSmartInboxSettingsView -> {

                // Brand 1 selects one privacy URL string, brands 0 and 5 share another, and any
                // other brand maps to -1, meaning no URL.
                val privacyUrlResId = when (viewModel.smartInboxSettingsHelper.brand) {
                    1 -> R.string.smart_inbox_track_and_trace_privacy_url_WEBDE
                    0, 5 -> R.string.smart_inbox_track_and_trace_privacy_url_GMX
                    else -> -1
                }

                val formattedPrivacyUrl: String =
                    if (privacyUrlResId == -1) "" else getString(privacyUrlResId, viewModel.accountCountryIso)
                // With no URL for the brand, the tap does nothing.
                if (!TextUtils.isEmpty(formattedPrivacyUrl)) {
                    startActivity(
                        Intent(
                            this,
                            SmartInboxPrivacyActivity::class.java
                        ).apply {
                            putExtra(
                                "PRIVACY_URL",
                                formattedPrivacyUrl
                            )
                            putExtra(
                                "PRIVACY_TITLE",
                                getString(R.string.smart_inbox_settings_datenschutzhinweis)
                            )
                        }
                    )
                }
            }
        }
    }
}
