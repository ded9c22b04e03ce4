/*
 * Shows two permission switches for one account, smart inbox and quality, and turns taps on them
 * into permission changes whose results come back through the view model's LiveData. onCreate must
 * run first. It pulls dependencies from the application component, creates the view model from the
 * ACCOUNT_UUID extra, observes the success and error streams, starts the permission load and makes
 * this activity the click listener of both settings views. A tap puts the tapped switch into a
 * loading state, and the next success or error callback then updates both switches together. Link
 * taps open a privacy page chosen by brand code and account country.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R

import io.reactivex.schedulers.Schedulers

/**
 * Serves as the click listener of both settings views and tells them apart by view id in each
 * callback.
 */
class SmartInboxSettingsActivity :
    AppCompatActivity(),
    SmartInboxSettingsView.OnSettingsViewClicked {
    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar) }

    /**
     * Created on first access, which happens in onCreate when the observers are attached, so a
     * missing ACCOUNT_UUID extra throws there. ViewModelProvider keeps one instance per owner, so
     * on later lookups the factory and its UUID are not used again.
     */
    private val viewModel by lazy {
        val accountUUid = intent.getStringExtra("ACCOUNT_UUID")
        if (accountUUid == null) {
            throw IllegalArgumentException("Account UUID should not be null")
        }
        ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUUid)).get(
            SmartInboxSettingsViewModel::class.java
        )
    }

    /**
     * Assigned in onCreate, and the click and feedback callbacks read it without checks, so they
     * must not run before onCreate has assigned it.
     */
    private lateinit var smartInboxSmartInboxSettingsView: SmartInboxSettingsView

    private lateinit var qualitySmartInboxSettingsView: SmartInboxSettingsView

    /**
     * This and the connectivity wrapper below are public lateinit fields set at the start of
     * onCreate, so reading either before that throws.
     */
    lateinit var trackerHelper: Tracker

    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    private val rootViewGroup by lazy { findViewById<ViewGroup>(R.id.smartInboxScrollView) }

    /**
     * Holds the indefinite error snackbar so that a later success can dismiss it; it is null when
     * no snackbar has been kept.
     */
    private var errorSnackBar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast binds this activity to one concrete component class; any other component
        // implementation makes onCreate fail with ClassCastException.
        val component =
            ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        trackerHelper = component.provideTrackerProvider.get()
        connectivityManagerWrapper = component.connectivityManagerWrapperProvider.get()

        // The layout must be set before the lazy toolbar and rootViewGroup are first read, because
        // both look up their views by id.
        setContentView(R.layout.activity_smart_inbox_settings)

        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.smart_inbox)
        }

        // Success delivers the loaded or uploaded settings and sets both switches from them, while
        // an error re-enables both switches and shows the snackbar.
        viewModel.newDataReceivedLiveData.observe(this) { showSuccessFeedback(it) }

        viewModel.networkErrorLiveData.observe(this) { showErrorFeedback() }

        viewModel.loadSmartInboxPermissions()

        smartInboxSmartInboxSettingsView = findViewById(R.id.smartInboxSettingsView)

        // The message resource is chosen by permission type and filled with the brand name from
        // the helper, so brand codes 0 and 5 show the same name.
        smartInboxSmartInboxSettingsView.setMessage(
            SmartInboxSettingsViewModel.getPermissionResourceId(PermissionType.SI_SMART_INBOX),
            viewModel.smartInboxSettingsHelper.getBrandString()
        )

        smartInboxSmartInboxSettingsView.onSettingsViewClicked = this@SmartInboxSettingsActivity

        qualitySmartInboxSettingsView =
            findViewById(R.id.qualitySmartInboxSettingsView)

        qualitySmartInboxSettingsView.setMessage(
            SmartInboxSettingsViewModel.getPermissionResourceId(PermissionType.SI_MANUAL),
            viewModel.smartInboxSettingsHelper.getBrandString()
        )

        qualitySmartInboxSettingsView.onSettingsViewClicked = this@SmartInboxSettingsActivity

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)

        rootViewGroup.setPaddingInsetUpdateListener(647)
    }

    override fun onDestroy() {
        super.onDestroy()
        smartInboxSmartInboxSettingsView.onSettingsViewClicked = null
    }

    /**
     * The smart inbox switch hands the whole change to the view model, but the quality switch
     * builds and uploads its permission here. In both cases the switch stays in the loading state
     * until a success or error callback replaces it.
     */
    override fun onCheckClicked(view: View, checked: Boolean) {
        when (view.id) {
            R.id.smartInboxSettingsView -> {
                viewModel.setSmartInboxSetting(checked)

                smartInboxSmartInboxSettingsView.applyState(State.Loading, false)
            }
            R.id.qualitySmartInboxSettingsView -> {
                // A request is marked in flight, and the view model is registered for network
                // changes before the upload starts.
                viewModel.isDoingNetworkRequest = true
                viewModel.networkWatcherWrapper.subscribeToNetworkChanges(viewModel)

                val permissionType = PermissionType.SI_MANUAL
                val versionString = SmartInboxSettingsViewModel.getVersionStringForPermission(permissionType)
                // granting always uses version 1.0.3, revoking keeps the stored version if there is one
                val version = if (versionString.isEmpty() || checked) "1.0.3" else versionString
                val status = PermissionStatus.fromBoolean(checked)
                val permissionData = PermissionData(status, permissionType, version)

                // The subscription is added to the view model's composite disposable, not held by
                // this activity. subscribeOn moves the upload to the IO scheduler, and because
                // there is no observeOn, both callbacks run on the thread where the upload emits.
                viewModel.compositeDisposable.add(
                    viewModel.smartInboxPermissionStore
                        .uploadPermission(permissionData, viewModel.accountUUid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { success -> QualityOptimizationPermissionCallback(viewModel, permissionData, status)(success) },
                            { throwable -> QualityOptimizationErrorCallback(viewModel)(throwable) }
                        )
                )

                qualitySmartInboxSettingsView.applyState(State.Loading, false)
            }
        }
    }

    /**
     * Each switch maps the brand code to a string resource formatted with the account's country
     * ISO code. Codes 0 and 5 share resources. Any other code gives -1, which leaves the URL empty
     * and opens nothing: brand 3 gives -1, then an empty URL, and no activity is started.
     */
    override fun onLinkClicked(view: View) {
        when (view.id) {
            R.id.smartInboxSettingsView -> {
                // brand 1 is WEB.DE, brands 0 and 5 use the GMX texts
                val brandVariant = when (viewModel.smartInboxSettingsHelper.brand) {
                    0 -> R.string.smart_inbox_settings_smart_inbox_GMX
                    1 -> R.string.smart_inbox_settings_smart_inbox_WEBDE
                    5 -> R.string.smart_inbox_settings_smart_inbox_GMX
                    else -> -1
                }

                // -1 is only a marker and must never reach getString, which throws
                // Resources.NotFoundException for an invalid id.
                val smartInboxSwitchUrl = if (brandVariant == -1) "" else getString(
                    brandVariant,
                    viewModel.accountCountryIso
                )

                if (!TextUtils.isEmpty(smartInboxSwitchUrl)) {
                    startActivity(
                        Intent(this@SmartInboxSettingsActivity, SmartInboxPrivacyActivity::class.java)
                            .putExtra("PRIVACY_URL", smartInboxSwitchUrl)
                            .putExtra(
                                "PRIVACY_TITLE",
                                getString(R.string.smart_inbox_settings_datenschutzhinweis)
                            )
                    )
                }
            }
            // Uses the same selection as the smart inbox branch, but with the quality resources.
            R.id.qualitySmartInboxSettingsView -> {
                // brand 1 is WEB.DE, brands 0 and 5 use the GMX texts
                val smartInboxQualitySwitchUrl = when (viewModel.smartInboxSettingsHelper.brand) {
                    0 -> R.string.smart_inbox_settings_quality_GMX
                    1 -> R.string.smart_inbox_settings_quality_WEBDE
                    5 -> R.string.smart_inbox_settings_quality_GMX
                    else -> -1
                }

                val smartInboxQualityVariant = if (smartInboxQualitySwitchUrl == -1) "" else getString(
                    smartInboxQualitySwitchUrl,
                    viewModel.accountCountryIso
                )

                if (!TextUtils.isEmpty(smartInboxQualityVariant)) {
                    startActivity(
                        Intent(this@SmartInboxSettingsActivity, SmartInboxPrivacyActivity::class.java)
                            .putExtra("PRIVACY_URL", smartInboxQualityVariant)
                            .putExtra(
                                "PRIVACY_TITLE",
                                getString(R.string.smart_inbox_settings_datenschutzhinweis)
                            )
                    )
                }
            }
        }
    }

    /**
     * Sends the toolbar up arrow through the back dispatcher so that it acts like a system back
     * press; every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both views show feedback and the received states, even if only one switch was changed.
     * Success also clears any pending error snackbar. UNKNOWN is shown the same as INVALID, as
     * unchecked.
     */
    private fun showSuccessFeedback(data: SmartInboxSettingsData) {
        hideErrorSnackbar()

        smartInboxSmartInboxSettingsView.showFeedback(SettingsViewFeedBack.SUCCESS_FEEDBACK)
        qualitySmartInboxSettingsView.showFeedback(SettingsViewFeedBack.SUCCESS_FEEDBACK)

        smartInboxSmartInboxSettingsView.applyState(if (data.smartInbox == PermissionStatus.VALID) State.Checked else State.Unchecked, true)
        qualitySmartInboxSettingsView.applyState(if (data.optimizeQuality == PermissionStatus.VALID) State.Checked else State.Unchecked, true)
    }

    /**
     * Re-enables both switches so the user can try again. The error snackbar has no timeout and
     * stays until a later success dismisses it.
     */
    private fun showErrorFeedback() {
        smartInboxSmartInboxSettingsView.showFeedback(SettingsViewFeedBack.ERROR_FEEDBACK)
        qualitySmartInboxSettingsView.showFeedback(SettingsViewFeedBack.ERROR_FEEDBACK)

        smartInboxSmartInboxSettingsView.applyState(State.Enabled, true)
        qualitySmartInboxSettingsView.applyState(State.Enabled, true)

        errorSnackBar = Snackbar.make(
            rootViewGroup,
            R.string.smart_inbox_error,
            BaseTransientBottomBar.LENGTH_INDEFINITE
        ).apply { show() }
    }

    /**
     * When no snackbar is held, only the null assignment has any effect.
     */
    private fun hideErrorSnackbar() {
        errorSnackBar?.dismiss()
        errorSnackBar = null
    }
}
