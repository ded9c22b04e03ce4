/*
 * Builds the auto upload settings screen from AutoUploadViewModel's state and sends every switch
 * change and row click back as an AutoUpload.Action. Each new State replaces the whole preference
 * screen; each Event from the view model opens a screen or the permission request once. Injection
 * has to finish before the view model is first used, because its factory comes from
 * factoryProvider. The lifecycle drives actions of its own: Initialize and the notification check
 * on every creation, InvalidateUi on every resume and ToggleAutoUpload on every stop.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFoldersActivity
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import kotlinx.coroutines.launch

/**
 * The auto upload settings: the upload switch, the account and folders it backs up and the upload
 * conditions, built from AutoUploadViewModel's state. AutoUploadPreferenceActivity hosts it.
 */
class AutoUploadPreferenceFragment : PreferenceFragmentCompat(), AccountPickerFragment.Callback {

    lateinit var cloudSnackbar: CloudSnackbar

    lateinit var tabsLauncher: CustomTabsLauncher

    /**
     * Set by inject in onCreate; reading any of these three fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factoryProvider: AutoUploadViewModelFactoryProvider

    /**
     * Created lazily on first access, so the factory is only read after onCreate has injected
     * factoryProvider.
     */
    private val viewModel: AutoUploadViewModel by viewModels { factoryProvider.create(this) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * while the fragment is being created. An empty result map also counts as granted, since all()
     * is true on no entries.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            viewModel.onAction(
                if (results.values.all { it }) AutoUpload.Action.PermissionGranted else AutoUpload.Action.PermissionDenied
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields exist before anything in the
        // fragment's creation can reach the view model.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Both arguments are optional: newInstance may store null, and then getString returns null
        // and no action is sent.
        arguments?.getString(ARG_PCL_ID)?.let { viewModel.onAction(AutoUpload.Action.SetAdvertisingId(it)) }
        arguments?.getString(ARG_CAMPAIGN)?.let { viewModel.onAction(AutoUpload.Action.SetAdvertisingCampaign(it)) }
        // Sent on every creation, including after recreation.
        viewModel.onAction(AutoUpload.Action.Initialize)
        viewModel.onAction(AutoUpload.Action.ProcessLaunchFromNotification)
        // A restored fragment has a saved state, so the impression is tracked only on first
        // creation.
        if (savedInstanceState == null) {
            viewModel.onAction(AutoUpload.Action.TrackImpression)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen is built from the view model's state in onViewCreated.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flows are collected only while the view is at least STARTED, and each in its own
        // child coroutine so neither collection blocks the other. After a restart the latest state
        // is rendered again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch { viewModel.events.collect(::onEvent) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(AutoUpload.Action.InvalidateUi)
    }

    override fun onStop() {
        // Sent before super.onStop, each time the fragment stops.
        viewModel.onAction(AutoUpload.Action.ToggleAutoUpload)
        super.onStop()
    }

    /**
     * Builds a fresh screen on every state and assigns it at the end, so the previous preferences
     * are discarded rather than updated.
     */
    private fun render(state: AutoUpload.State) {
        val context = themedContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        // The switch shows autoUploadSwitchEnabled, while autoUploadEnabled decides below whether
        // the other rows exist; it cannot be used while loading.
        screen.addPreference(switch(context, R.string.cloud_settings_autoupload_photo_backup_title, state.autoUploadSwitchEnabled) {
            viewModel.onAction(AutoUpload.Action.OnUploadSwitch(it))
        }.apply { isEnabled = !state.loading })

        if (state.autoUploadEnabled) {
            screen.addPreference(Preference(context).apply {
                title = state.loginName
                // Shown only when both storage values are known, as "remaining / total" in their
                // string form; otherwise the row has no summary.
                summary = if (state.remainingStorage != null && state.totalStorage != null) {
                    "${state.remainingStorage} / ${state.totalStorage}"
                } else {
                    null
                }
                setOnPreferenceClickListener { viewModel.onAction(AutoUpload.Action.SelectAccount); true }
            })
            screen.addPreference(Preference(context).apply {
                title = getString(R.string.cloud_settings_autoupload_upload_title)
                // For example, 3 enabled folders out of 10 shows "3 / 10".
                summary = "${state.backupEnabledFolders} / ${state.totalFolders}"
                setOnPreferenceClickListener { viewModel.onAction(AutoUpload.Action.OpenBackupFolder); true }
            })
            if (state.feedbackPromptVisible) {
                screen.addPreference(Preference(context).apply {
                    title = getString(R.string.drawer_item_help_and_feedback)
                    setOnPreferenceClickListener { viewModel.onAction(AutoUpload.Action.OpenFeedbackForm); true }
                })
            }

            // Each category is added to the screen before its switches, so it is attached to the
            // preference manager when they join it.
            val cellular = PreferenceCategory(context).apply { title = getString(R.string.cloud_settings_autoupload_cellular_description) }
            screen.addPreference(cellular)
            cellular.addPreference(switch(context, R.string.cloud_settings_autoupload_photo_label, state.cellularPhotoEnabled) {
                viewModel.onAction(AutoUpload.Action.OnCellularPhotoSwitch(it))
            })
            cellular.addPreference(switch(context, R.string.cloud_settings_autoupload_video_label, state.cellularVideoEnabled) {
                viewModel.onAction(AutoUpload.Action.OnCellularVideoSwitch(it))
            })

            val conditions = PreferenceCategory(context).apply { title = getString(R.string.cloud_settings_autoupload_condition_label) }
            screen.addPreference(conditions)
            conditions.addPreference(switch(context, R.string.cloud_settings_autoupload_condition_charging_label, state.chargingOnlyEnabled) {
                viewModel.onAction(AutoUpload.Action.OnChargingOnlySwitch(it))
            })
            conditions.addPreference(switch(context, R.string.cloud_settings_autoupload_condition_roaming_label, state.roamingUploadEnabled) {
                viewModel.onAction(AutoUpload.Action.OnRoamingUploadSwitch(it))
            })
        }
        preferenceScreen = screen
    }

    /**
     * Every switch returns true from its listener, so the change is accepted and the checked state
     * updates before the next render. SwitchPreference reports its new value as a Boolean.
     */
    private fun switch(context: ContextThemeWrapper, title: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
        SwitchPreference(context).apply {
            this.title = getString(title)
            isChecked = checked
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                onChange(newValue as Boolean)
                true
            }
        }

    private fun onEvent(event: AutoUpload.Event) {
        // OpenSelectFolder and OpenBackupFolder both open the same folders activity.
        when (event) {
            is AutoUpload.Event.RequestPermission -> permissionLauncher.launch(AndroidPermissions.readPermissions)
            is AutoUpload.Event.OpenSelectAccount -> AccountPickerFragment().apply {
                // The accounts are copied into an ArrayList because putParcelableArrayList takes
                // only that type.
                arguments = Bundle().apply { putParcelableArrayList(ARG_ACCOUNT_LIST, ArrayList(event.accounts)) }
            }.show(childFragmentManager, ACCOUNT_PICKER_TAG)
            is AutoUpload.Event.OpenSelectFolder, is AutoUpload.Event.OpenBackupFolder ->
                startActivity(Intent(requireContext(), PhotoBackupFoldersActivity::class.java))
            is AutoUpload.Event.OpenTimeline ->
                startActivity(ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent)
            is AutoUpload.Event.OpenFeedbackForm ->
                startActivity(Intent(requireContext(), HelpAndFeedbackActivity::class.java))
        }
    }

    /**
     * The account picker shown in childFragmentManager reports its result through these callbacks.
     */
    override fun onAccountSelected(accountId: AccountId) {
        viewModel.onAction(AutoUpload.Action.OnAccountSelected(accountId))
    }

    override fun onAccountSelectionCanceled() {
        viewModel.onAction(AutoUpload.Action.OnAccountSelectionCanceled)
    }

    /**
     * Resolves the activity theme's preferenceTheme attribute so the preferences built in render
     * are styled with it.
     */
    private fun themedContext(): ContextThemeWrapper {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, typedValue, true)
        return ContextThemeWrapper(activity, typedValue.resourceId)
    }

    companion object {
        private const val ARG_PCL_ID = "pcl_id"
        private const val ARG_CAMPAIGN = "campaign"
        private const val ARG_ACCOUNT_LIST = "ACCOUNT_LIST"
        private const val ACCOUNT_PICKER_TAG = "AccountPickerFragment"

        /**
         * Null ids are stored as null, and onCreate then skips them.
         */
        @JvmStatic
        fun newInstance(pclId: String?, campaignId: String?) = AutoUploadPreferenceFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PCL_ID, pclId)
                putString(ARG_CAMPAIGN, campaignId)
            }
        }
    }
}
