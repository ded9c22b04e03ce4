/*
 * Settings screen that shows and toggles the interest-based ads permission for one account. The
 * account UUID extra selects a view model, whose two LiveData streams drive the toggle: new data
 * sets it checked, unchecked or loading, and network errors either reload or show a message and
 * disable it. A tap builds a PermissionData, uploads it on an IO thread with callbacks that report
 * back to the view model, and shows loading right away. A link tap opens a privacy page chosen by
 * brand.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Bundle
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
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType.SI_INTEREST_BASED_ADS
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import io.reactivex.schedulers.Schedulers

class SmartAdSettingsActivity : AppCompatActivity(), SmartInboxSettingsView.OnSettingsViewClicked {

    /**
     * Public lateinit fields, assigned from the application component at the start of onCreate and
     * read only after that.
     */
    lateinit var trackerHelper: Tracker

    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper
    private lateinit var smartAdSettingsView: SmartInboxSettingsView

    /**
     * Created on first access; a missing ACCOUNT_UUID extra makes requireNotNull throw
     * IllegalArgumentException. ViewModelProvider returns the same instance for this activity
     * across configuration changes.
     */
    private val viewModel: SmartInboxSettingsViewModel by lazy {
        val accountUuid = intent.getStringExtra(ACCOUNT_UUID)

        requireNotNull(accountUuid) { "Account UUID should not be null" }
        ViewModelProvider(
            this,
            SmartInboxSettingsViewModelFactory(accountUuid)
        )[SmartInboxSettingsViewModel::class.java]
    }

    private val rootViewGroup: ViewGroup by lazy {
        findViewById(
            R.id.smartAdsScrollView
        )
    }
    private val toolbar: MaterialToolbar by lazy { findViewById(R.id.toolbar) }

    /**
     * Kept so that a later error reported with the network enabled can dismiss this indefinite
     * snackbar.
     */
    private var errorSnackBar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the application component is of another type.
        val liveApplicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        trackerHelper = liveApplicationComponent.provideTrackerProvider.get()
        connectivityManagerWrapper = liveApplicationComponent.connectivityManagerWrapperProvider.get()

        setContentView(R.layout.activity_smart_ad_setting)

        enableEdgeToEdge(LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.smart_inbox_smart_ad_title)
        }

        // While a toggle upload is in flight and the device is online, this shows Loading instead
        // of the received status.
        viewModel.newDataReceivedLiveData.observe(this@SmartAdSettingsActivity) { settingsData: SmartInboxSettingsData ->
            if (viewModel.isDoingNetworkRequest && connectivityManagerWrapper.isConnectedToInternet()) {
                smartAdSettingsView.applyState(State.Loading, false)
                return@observe
            }
            val smartAdState: State = when (settingsData.smartAds) {
                PermissionStatus.INVALID -> State.Unchecked
                PermissionStatus.VALID -> State.Checked
                // UNKNOWN is shown as unchecked, the same as INVALID.
                PermissionStatus.UNKNOWN -> State.Unchecked
            }

            // A missing entry or version gives 0, so the flag passed below is true. For example,
            // no stored ads permission gives 0 < 101000, which is true.
            val smartInboxVersionCode = viewModel
                .permissionMap[SI_INTEREST_BASED_ADS]?.version?.let { viewModel.applicationHelper.generateVersionCodeInt(it) } ?: 0
            smartAdSettingsView.applyState(smartAdState, smartInboxVersionCode < 101000)
        }

        // If the network was enabled, the error snackbar is cleared and permissions are reloaded.
        // Otherwise the message is shown and the toggle is disabled.
        viewModel.networkErrorLiveData.observe(this@SmartAdSettingsActivity) { networkError: PermissionError ->
            val wasNetworkEnabled = networkError.wasNetworkEnabled
            val stringRes = networkError.stringRes
            if (wasNetworkEnabled) {
                errorSnackBar?.dismiss()
                viewModel.loadSmartInboxPermissions()
            } else {
                if (networkError.shouldBeInToast) {
                    Toast.makeText(applicationContext, stringRes, Toast.LENGTH_SHORT).show()
                } else {
                    errorSnackBar = ColoredSnackbar.make(rootViewGroup, stringRes, Snackbar.LENGTH_INDEFINITE)
                    errorSnackBar?.show()
                }

                smartAdSettingsView.applyState(State.Disabled, false)
            }
        }

        // Results come back only through the observers above, which LiveData calls once the
        // activity is at least started. By then smartAdSettingsView, assigned below, is set.
        viewModel.loadSmartInboxPermissions()

        smartAdSettingsView = findViewById(R.id.smartInboxViewSmartAd)
        smartAdSettingsView.setMessage(
            SmartInboxSettingsViewModel.getPermissionResourceId(SI_INTEREST_BASED_ADS),
            viewModel.smartInboxSettingsHelper.getBrandString()
        )
        // Routes toggle and link taps from this view to onCheckClicked and onLinkClicked.
        smartAdSettingsView.onSettingsViewClicked = this

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)
        rootViewGroup.setPaddingInsetUpdateListener(647)
    }

    /**
     * Setting isDoingNetworkRequest makes the data observer show Loading while online. Subscribing
     * the model to network changes lets it react to connectivity while the upload runs.
     */
    override fun onCheckClicked(view: View, isChecked: Boolean) {
        if (view.id == R.id.smartInboxViewSmartAd) {
            val model = viewModel
            model.isDoingNetworkRequest = true
            model.networkWatcherWrapper.subscribeToNetworkChanges(model)
            val storedVersion = SmartInboxSettingsViewModel.getVersionStringForPermission(SI_INTEREST_BASED_ADS)
            // granting, or having no stored version, always uploads version "1.1.1"
            val version = if (storedVersion.isEmpty() || isChecked) "1.1.1" else storedVersion
            // Unchecking keeps a non-empty stored version. For example, with isChecked false and a
            // stored version "2.0", the upload carries INVALID with "2.0".
            val status = PermissionStatus.fromBoolean(isChecked)
            val permissionData = PermissionData(status, SI_INTEREST_BASED_ADS, version)
            // The upload runs on the IO scheduler. Its subscription is held in the view model's
            // composite disposable, success goes to SmartAdsPermissionCallback with the sent data
            // and status, and errors go to SmartAdsErrorCallback.
            model.compositeDisposable.add(
                model.smartInboxPermissionStore.uploadPermission(permissionData, model.accountUUid)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SmartAdsPermissionCallback(model, permissionData, status), SmartAdsErrorCallback(model))
            )
            // Loading is shown at once, without waiting for a LiveData update.
            smartAdSettingsView.applyState(State.Loading, false)
        }
    }

    override fun onLinkClicked(view: View) {
        if (view.id == R.id.smartInboxViewSmartAd) {
            val brand = viewModel.smartInboxSettingsHelper.brand

            // Brands 0 and 5 share one URL resource and brand 1 has another. Any other brand maps
            // to -1.
            val stringRes = when (brand) {
                0, 5 -> R.string.smart_inbox_settings_ads_GMX
                1 -> R.string.smart_inbox_settings_ads_WEBDE
                else -> -1
            }

            // The account's country ISO is the format argument. The -1 case becomes an empty
            // string, so the privacy screen opens only for a known brand.
            val urlWithCountryIso = if (stringRes == -1) "" else getString(stringRes, viewModel.accountCountryIso)
            if (urlWithCountryIso.isNotEmpty()) {
                startActivity(
                    Intent(this, SmartInboxPrivacyActivity::class.java)
                        .putExtra("PRIVACY_URL", urlWithCountryIso)
                        .putExtra(
                            "PRIVACY_TITLE",
                            getString(R.string.smart_inbox_settings_datenschutzhinweis)
                        )
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The toolbar's up arrow is handled as a back press through the dispatcher.
        return if (itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The intent extra key that the lazy view model reads for the account UUID.
         */
        private const val ACCOUNT_UUID = "ACCOUNT_UUID"
    }
}
