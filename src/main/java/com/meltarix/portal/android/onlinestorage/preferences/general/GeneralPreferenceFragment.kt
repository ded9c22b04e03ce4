/*
 * Builds the general settings screen from an XML resource in onCreate, after dependency injection,
 * and then attaches listeners to its entries. The queue entries open the download and upload queue
 * activities, and the theme list applies a day/night mode unless the host is all-in-one. The
 * lock-screen entries open a PIN dialog, but only when the host lets the module configure the lock
 * screen; otherwise the PIN settings group is hidden. While the fragment is resumed it listens to
 * the shared preferences, so a change of the PIN protection flag re-syncs the switch and shows or
 * hides the PIN and biometric entries. The lazy preference lookups need addPreferencesFromResource
 * to have run first, and each one throws if its key is missing from the inflated hierarchy.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Fragment that displays the general preference screen.
 */
class GeneralPreferenceFragment :
    PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These keys must match the keys in R.xml.cloud_settings_screen_preferences, because every
     * lookup below dereferences its result with !!.
     */
    companion object {

        const val PREF_KEY_THEME = "cloud_theme"
        const val TAG = "GeneralPreferenceFragment"
        /**
         * Used both as the key of the PIN preference and as the fragment tag of every PIN dialog
         * shown here.
         */
        const val PREF_PIN = "pin"
        const val PREF_BIOMETRIC_PROTECTION = "cloud_enablebiometricprotection"
        private const val PREF_KEY_DOWNLOAD_QUEUE = "download_queue"
        private const val PREF_KEY_UPLOAD_QUEUE = "upload_queue"
        private const val PREF_SCREEN = "preference_screen"
        /**
         * Also the SharedPreferences key whose stored boolean decides whether the PIN and
         * biometric entries are visible.
         */
        private const val PREF_ENABLE_PIN_PROTECTION = "enablepinprotection"
        private const val PREF_PIN_SETTINGS = "pin_settings"

        @JvmStatic
        fun newInstance(): GeneralPreferenceFragment = GeneralPreferenceFragment()
    }

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private val disposables = CompositeDisposable()

    /**
     * Created on first use, which happens in initBiometricPreference during onCreate;
     * requireContext throws if the fragment is not attached at that point.
     */
    private val biometricManager by lazy {
        BiometricManager.from(requireContext())
    }

    /**
     * Resolved on first access, which must come after addPreferencesFromResource; before that,
     * findPreference returns null and !! throws.
     */
    private val downloadQueue by lazyUnsynchronized { findPreference<Preference>(PREF_KEY_DOWNLOAD_QUEUE)!! }

    private val uploadQueue by lazyUnsynchronized { findPreference<Preference>(PREF_KEY_UPLOAD_QUEUE)!! }

    private val themePref by lazyUnsynchronized { findPreference<ListPreference>(PREF_KEY_THEME)!! }

    private val prefScreen by lazyUnsynchronized { findPreference<PreferenceScreen>(PREF_SCREEN)!! }

    /**
     * Looked up through prefScreen rather than the fragment root, so the key only has to exist
     * under the nested screen.
     */
    private val pinPref by lazyUnsynchronized {
        prefScreen
            .findPreference<Preference>(PREF_PIN)!!
    }

    private val pinSettingsPref by lazyUnsynchronized {
        prefScreen
            .findPreference<Preference>(PREF_PIN_SETTINGS)!!
    }

    private val pinProtectionPref by lazyUnsynchronized {
        prefScreen
            .findPreference<SwitchPreference>(PREF_ENABLE_PIN_PROTECTION)!!
    }

    private val biometricPref by lazyUnsynchronized { findPreference<SwitchPreference>(PREF_BIOMETRIC_PROTECTION)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the init calls below read hostApi, preferences and
        // the other injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        // The hierarchy is inflated here rather than in onCreatePreferences, so every init call in
        // onCreate can already find its preferences.
        addPreferencesFromResource(R.xml.cloud_settings_screen_preferences)
        initDownloadQueuePreference()
        initUploadQueuePreference()
        initThemePreference()
        initLockScreenPrefs()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // nothing to do here
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so preference changes are handled only while
        // the fragment is in the foreground.
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferences.registerOnSharedPreferenceChangeListener(this)
        tracker.callTracker(TrackerSection.PI_SETTINGS_GENERAL)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun initDownloadQueuePreference() {
        downloadQueue.setOnPreferenceClickListener {
            DownloadQueueActivity.startActivity(activity as Activity)
            // Returning true marks the click as handled.
            true
        }
    }

    private fun initUploadQueuePreference() {
        uploadQueue.setOnPreferenceClickListener {
            UploadQueueActivity.startActivity(activity as Activity)
            true
        }
    }

    private fun initThemePreference() {
        if (!hostApi.isAllInOne()) {
            themePref.setOnPreferenceChangeListener { _, selectedTheme ->
                // change theme
                dayAndNightModeHelper.applyDayNightMode(selectedTheme as String)
                // Returning true lets the ListPreference store the selected value after the mode
                // has been applied.
                true
            }
        } else {
            // AllInOne hosts don't show the theme preference
            prefScreen.removePreferenceRecursively(PREF_KEY_THEME)
        }
    }

    private fun initLockScreenPrefs() {
        if (hostApi.lockScreen.isModuleAllowedToConfigureLockScreen()) {
            initPinPreferences(pinPref, pinProtectionPref)
            initBiometricPreference(biometricPref)
            updateLockScreenPreferenceVisibility()
        } else {
            // The group is both disabled and hidden, so none of the PIN or biometric entries can
            // be reached.
            pinSettingsPref.isEnabled = false
            pinSettingsPref.isVisible = false
        }
    }

    private fun initPinPreferences(pinPref: Preference, pinProtectionPref: SwitchPreference) {
        pinPref.setOnPreferenceClickListener {
            PinDialogFragment.createInstance(1).show(childFragmentManager, PREF_PIN)
            true
        }
        // Whichever way the switch is toggled, a PIN dialog opens, and the listener returns false
        // to reject the direct change. The switch's checked state is instead set from the stored
        // PREF_ENABLE_PIN_PROTECTION value in updateLockScreenPreferenceVisibility.
        pinProtectionPref.setOnPreferenceChangeListener { _, newValue ->
            if (newValue as Boolean) {
                PinDialogFragment.createInstance(2)
                    .show(childFragmentManager, PREF_PIN)
            } else {
                PinDialogFragment.createInstance(0).show(childFragmentManager, PREF_PIN)
            }
            false
        }
    }

    private fun initBiometricPreference(biometricPref: SwitchPreference) {
        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
        // disables the switch and shows the disabled summary.
        val hasEnrolledFingerprint = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
        biometricPref.isEnabled = hasEnrolledFingerprint
        if (hasEnrolledFingerprint) {
            biometricPref.setSummary(R.string.cloud_pref_text_biometric_summary_enabled)
        } else {
            biometricPref.setSummary(R.string.cloud_pref_text_biometric_summary_disabled)
        }
    }

    private fun updateLockScreenPreferenceVisibility() {
        // Defaults to false, so if the flag has never been stored, the switch is unchecked and
        // both the PIN and biometric entries are hidden.
        val protectEnabled = preferences.getBoolean(PREF_ENABLE_PIN_PROTECTION, false)
        pinProtectionPref.isChecked = protectEnabled
        pinPref.isVisible = protectEnabled
        biometricPref.isVisible = protectEnabled
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the PIN protection key is relevant here; other keys, and a null key, are ignored.
        if (key == PREF_ENABLE_PIN_PROTECTION) {
            updateLockScreenPreferenceVisibility()
        }
    }
}
