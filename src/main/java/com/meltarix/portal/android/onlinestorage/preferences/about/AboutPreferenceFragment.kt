/*
 * Builds the about screen from an XML preference resource and wires its entries. Legal links open
 * in a custom tab with a source parameter added, and the optional ones appear only when their URL
 * resource is set. The licences entry opens a notices dialog, and repeated taps on the build
 * version turn on development mode. onAttach fills the injected fields that onCreatePreferences
 * and the click handlers later read. The tap counter is reset on each resume, and both
 * crash-related entries are removed or hidden.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.addSourceParameterToUrl
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import de.psdev.licensesdialog.LicenseResolver
import de.psdev.licensesdialog.LicensesDialogFragment

class AboutPreferenceFragment : PreferenceFragmentCompat() {

    lateinit var hostApi: HostApi
    lateinit var developmentConfig: DevelopmentConfig
    lateinit var customTabsLauncher: CustomTabsLauncher
    /**
     * Counts taps on the build version entry; it only increases while development mode is off.
     */
    var developerModeCounter = 0

    override fun onAttach(context: Context) {
        // The dependencies are set before super.onAttach, so they exist by the time
        // onCreatePreferences reads hostApi and developmentConfig.
        ComponentProvider.getApplicationComponent().apply {
            this@AboutPreferenceFragment.hostApi = getHostApi()
            developmentConfig = DevelopmentConfig(getContext())
            this@AboutPreferenceFragment.customTabsLauncher = getCustomTabsLauncher()
        }
        super.onAttach(context)
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.cloud_about_screen_preferences)

        registerWebsiteOpenOnClick(R.string.cloud_imprint_url, "legal_preferences_impressum")
        registerWebsiteOpenOnClick(R.string.cloud_terms_and_conditions_url, "legal_preferences_terms")

        // Each optional legal entry is shown and given a click handler only when its URL string
        // resource is non-empty; otherwise it stays hidden with no handler.
        val cloud_cancel_contract_url = R.string.cloud_cancel_contract_url
        if (resources.getString(cloud_cancel_contract_url).isNotEmpty()) {
            findPreference<Preference>("legal_preferences_cancel_contract")?.isVisible = true
            registerWebsiteOpenOnClick(cloud_cancel_contract_url, "legal_preferences_cancel_contract")
        } else {
            findPreference<Preference>("legal_preferences_cancel_contract")?.isVisible = false
        }

        val cloud_youth_protection_url = R.string.cloud_youth_protection_url
        if (resources.getString(cloud_youth_protection_url).isNotEmpty()) {
            findPreference<Preference>("legal_preferences_youth_protection")?.isVisible = true
            registerWebsiteOpenOnClick(cloud_youth_protection_url, "legal_preferences_youth_protection")
        } else {
            findPreference<Preference>("legal_preferences_youth_protection")?.isVisible = false
        }

        val cloud_accessibility_url = R.string.cloud_accessibility_url
        if (resources.getString(cloud_accessibility_url).isNotEmpty()) {
            findPreference<Preference>("legal_preferences_accessibility")?.isVisible = true
            registerWebsiteOpenOnClick(cloud_accessibility_url, "legal_preferences_accessibility")
        } else {
            findPreference<Preference>("legal_preferences_accessibility")?.isVisible = false
        }

        findPreference<Preference>("licences_preference")?.setOnPreferenceClickListener {
            // The ODbL notice is registered with LicenseResolver on every click, before the dialog
            // is built.
            val notice = ODbLicense()
            LicenseResolver.registerLicense(notice)
            val defaultStyle = requireActivity().getString(de.psdev.licensesdialog.R.string.notices_default_style)

            val licensesDialog = LicensesDialogFragment()
            // Notices are shown without full license texts, with the include-own-license flag set
            // and the library's default notice style.
            licensesDialog.arguments = Bundle().apply {
                putInt("ARGUMENT_NOTICES_XML_ID", R.raw.cloud_used_libs)
                putBoolean("ARGUMENT_FULL_LICENSE_TEXT", false)
                putBoolean("ARGUMENT_INCLUDE_OWN_LICENSE", true)
                putString("ARGUMENT_NOTICE_STYLE", defaultStyle)
                putInt("ARGUMENT_THEME_XML_ID", 0)
                putInt("ARGUMENT_DIVIDER_COLOR", 0)
            }
            licensesDialog.show(parentFragmentManager, null)
            return@setOnPreferenceClickListener true
        }

        // The summary joins the branded app name and the fixed version string with a space.
        findPreference<Preference>("build_version")?.summary =
            String.format("%s %s", getString(R.string.cloud_app_name_branded), "8.6.0")

        findPreference<Preference>("build_version")?.setOnPreferenceClickListener {
            // The && short-circuits, so once the mode is on the counter stops moving. The
            // post-increment compares the old value: taps one to eight compare 0 to 7 and fail,
            // and the ninth tap compares 8 and enables the mode.
            val canDevelopmentSettingsBeActivated = !developmentConfig.preferences
                .getBoolean("development.config.is.development.mode.on", false) && developerModeCounter++ > 7
            if (canDevelopmentSettingsBeActivated) {
                // The flag is written with apply, which does not block, and the toast asks for a
                // restart.
                developmentConfig.preferences.edit()
                    .putBoolean("development.config.is.development.mode.on", true).apply()
                StyledToast.make(
                    requireActivity(),
                    "Development mode enabled. Please restart app.",
                    Toast.LENGTH_LONG
                ).show()
            }
            return@setOnPreferenceClickListener true
        }

        registerWebsiteOpenOnClick(R.string.cloud_privacy_url, "legal_preferences_privacy")

        // Crash tracking is not offered here, so its switch is always removed
        hostApi.getCrashReporter()
        // Removal happens only when both the switch and its category are found.
        val crashTrackingPref = findPreference<SwitchPreference>("track_crashes")
        val dataPrivacyPrefScreen = findPreference<PreferenceCategory>("data_privacy_preferences")
        if (crashTrackingPref != null && dataPrivacyPrefScreen != null) {
            dataPrivacyPrefScreen.removePreference(crashTrackingPref)
        }

        hostApi.getCrashReporter()
        val crashReportingIdPref =
            findPreference<PreferenceCategory>("data_privacy_preferences")?.findPreference<Preference>("crash_reporting_id")
        crashReportingIdPref?.isVisible = false

    }

    override fun onResume() {
        super.onResume()

        // Because of this reset, all nine taps must happen within one resumed session.
        developerModeCounter = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 647 is the mask of window inset types to pad for
        listView.setPaddingInsetUpdateListener(647)
    }

    /**
     * Finds the preference by key and, if it exists, attaches a handler that opens the URL; an
     * unknown key registers nothing.
     */
    fun registerWebsiteOpenOnClick(@StringRes urlResId: Int, key: String) {
        val learnMoreContractCancellationPref = findPreference<Preference>(key)
        learnMoreContractCancellationPref?.setOnPreferenceClickListener {
            // The URL is read when the entry is clicked, then passed through
            // addSourceParameterToUrl before the custom tab opens.
            val unsaltedUrl = requireContext().resources.getString(urlResId)
            val saltedUrl = addSourceParameterToUrl(unsaltedUrl)
            customTabsLauncher.launch(requireActivity(), saltedUrl)
            true
        }
    }
}
