/*
 * Builds an About screen of preferences: onCreate loads the preference XML, injects dependencies,
 * obtains the view model and wires click or change listeners onto each preference, then
 * onViewCreated binds two checkboxes to view-model flows and the debug entries to view-model
 * LiveData. onCreate must finish first, because onViewCreated uses the viewModel it assigns. Web
 * links open in custom tabs through initChromeTabPreference, privacy pages open
 * DataPrivacyActivity with string resource ids, and the licences entry shows a dialog that relies
 * on the two nested License subclasses. Which entries are shown depends on locale, account brand,
 * country and email suffix, and whether the "opened-from-news-tab" argument is set.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.helper.LocalesHelper
import com.meltarix.portal.helper.addSourceParameterToUrl
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.Usecase
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory
import de.psdev.licensesdialog.LicenseResolver
import de.psdev.licensesdialog.LicensesDialogFragment
import de.psdev.licensesdialog.licenses.BSD2ClauseLicense
import de.psdev.licensesdialog.licenses.License
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AboutPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onCreate from the injected factory, so it is available to every listener and to
     * onViewCreated.
     */
    lateinit var viewModel: AboutPreferencesViewModel
    @Inject
    lateinit var viewModelFactory: AboutPreferencesViewModelFactory
    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Copied from the view model in onCreate and read only when the feedback checkbox is first set
     * up.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Kept as fields so the debugSettingsVisible observer in onViewCreated can toggle these
     * entries, which are looked up once in onCreate.
     */
    private var debugSettings: PreferenceCategory? = null
    private var debugSettingsLink: Preference? = null

    /**
     * Counts taps on the version entry in memory only, so a recreated fragment starts again at
     * zero.
     */
    private var numberOfVersionClicks = 0

    @Inject
    internal lateinit var tracker: Tracker

    /**
     * Left empty because onCreate adds the preferences with addPreferencesFromResource instead.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onCreateRecyclerView(inflater: LayoutInflater, group: ViewGroup, bundle: Bundle?): RecyclerView {
        // Turning off clipToPadding lets list items scroll through the padding that the inset
        // listener applies, instead of being cut off at its edge.
        return super.onCreateRecyclerView(inflater, group, bundle).apply {
            clipToPadding = false
            setPaddingInsetUpdateListener(130)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findPreference<CheckBoxPreference>("preference_use_crashtracking")?.apply {
            // Returning true lets the checkbox accept the new value; the view model is told about
            // it before that.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.onCrashTrackingToggle(newValue as Boolean)
                return@OnPreferenceChangeListener true
            }
            // repeatOnLifecycle collects only while the view is STARTED and restarts collection
            // after each stop, so the checkbox always reflects the latest value from the view
            // model.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isCrashTrackingAllowed.collect {
                        this@apply.isChecked = it
                    }
                }
            }
        } ?: Timber.e("PREFERENCE_USE_CRASHTRACKING CheckBoxPreference is null")

        findPreference<CheckBoxPreference>("preference_use_attach_logs")?.apply {
            // Hidden when detectBrand returns 3; every other result, including unknown brands,
            // leaves the checkbox visible.
            isVisible = BrandHelper.detectBrand(requireContext().packageName) != 3
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.onAllowAttachLogsChanged(newValue as Boolean)
                return@OnPreferenceChangeListener true
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.allowAttachLogs.collect {
                        this@apply.isChecked = it
                    }
                }
            }
        } ?: Timber.e("PREFERENCE_USE_ATTACH_LOGS CheckBoxPreference is null")

        // The "opened-from-news-tab" argument overrides the LiveData value: true from LiveData and
        // true from the argument gives hidden. This matches the hiding done at the end of
        // onCreate, so a later emission cannot show the entries again.
        viewModel.debugSettingsVisible.observe(viewLifecycleOwner) {
            val openedFromNewsTab = arguments?.getBoolean("opened-from-news-tab", false) ?: false
            debugSettings?.isVisible = it && !openedFromNewsTab
            debugSettingsLink?.isVisible = it && !openedFromNewsTab
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findPreference call, which would otherwise return null for every
        // key.
        addPreferencesFromResource(R.xml.about_preferences)

        // Injection has to come before ViewModelProvider, because viewModelFactory is a lateinit
        // field set by this call.
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory)[AboutPreferencesViewModel::class.java]

        sharedPreferences = viewModel.sharedPreferences

        debugSettings = findPreference("debug_settings")
        if (debugSettings == null) Timber.e("DEBUG_SETTINGS_PREF PreferenceCategory is null")
        debugSettingsLink = findPreference("debug_settings_link")
        if (debugSettingsLink == null) Timber.e("DEBUG_SETTINGS_LINK_PREF PreferenceCategory is null")

        val locale = resources.configuration.locale
        val isGermanLocal = LocalesHelper.isGermanLocale(locale.language, locale.country)
        // The locale is read once here, so these two URLs follow the configuration present when
        // the fragment is created.
        val impressumUrl = if (isGermanLocal) {
            getString(R.string.impressum_url)
        } else {
            getString(R.string.impressum_url_localized)
        }
        initChromeTabPreference("legal_preferences_impressum", impressumUrl)

        val tosUrl = if (isGermanLocal) {
            getString(R.string.terms_and_conditions_url)
        } else {
            getString(R.string.terms_and_conditions_url_localized)
        }
        initChromeTabPreference("legal_preferences_terms", tosUrl)

        findPreference<Preference>("licences_preference")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Registered on each tap, just before the dialog is built, so notices in
                // R.raw.libs that name these licenses can be resolved; the resolver looks licenses
                // up by the name getName returns.
                LicenseResolver.registerLicense(BSD2ClauseExcept3rdPartyLicense())
                LicenseResolver.registerLicense(CommonDevelopmentAndDistributionLicense())
                val style = requireActivity().getString(de.psdev.licensesdialog.R.string.notices_default_style)
                LicensesDialogFragment.Builder(requireActivity())
                    .setNotices(R.raw.libs)
                    .setShowFullLicenseText(false)
                    .setIncludeOwnLicense(true)
                    .setNoticesCssStyle(style)
                    .setThemeResourceId(0)
                    .setDividerColor(0)
                    .build().show(parentFragmentManager, null)
                true
            }
        } ?: Timber.e("LICENCES_PREFERENCE Preference is null")

        val preference = findPreference<Preference>("app_version")
        if (preference != null) {
            // Any brand value other than 0 to 3 yields an empty label, so the summary then starts
            // with a space.
            val versionNumberString: String = when (BrandHelper.detectBrand(requireActivity().packageName)) {
                0 -> "GMX Mail"
                1 -> "WEB.DE Mail"
                2 -> "mail.com Mail"
                3 -> "1und1 Mail"
                else -> ""
            }
            var version = versionNumberString
            try {
                val activity = requireActivity()
                val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                // For a label "X", versionName "7.1" and versionCode 123 this gives "X 7.1 (123)",
                // and "X 7.1 (123)(GCM)" when a push token is stored.
                version = version + " " + pInfo.versionName + " (" + pInfo.versionCode + ")"
                if (!TextUtils.isEmpty(RESTPushRegistrar().firebasePushPreferences.pushToken)) {
                    version += "(GCM)"
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // Only a missing package is caught; the summary then shows just the brand label.
                Timber.d(ex, "Exception while getting version info")
            }
            preference.summary = version
            // Repeated clicks on the version unlock the debug settings
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The check runs before the increment, so taps 1 to 10 only raise the count to 10
                // and the 11th tap writes the flag, shows the toast and leaves the count at 1.
                if (numberOfVersionClicks >= 10) {
                    numberOfVersionClicks = 0
                    val editor = viewModel.sharedPreferences.edit()
                    editor.putBoolean("debug_settings_visible", true)
                    editor.apply()
                    Toast.makeText(requireContext(), "Please restart the app", Toast.LENGTH_SHORT).show()
                }
                numberOfVersionClicks++
                true
            }
        } else {
            Timber.e("APP_VERSION_PREFERENCE Preference is null")
        }

        val feedbackIncludeSettings: CheckBoxPreference? = findPreference("feedback_include_settings")
        feedbackIncludeSettings?.apply {
            // Starts checked when "feedback_settings" has never been written.
            isChecked = sharedPreferences?.getBoolean(
                "feedback_settings",
                true,
            ) ?: true
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val sharedPreferences = this.preferenceManager.sharedPreferences
                sharedPreferences!!.edit()
                    .putBoolean("feedback_settings", newValue as Boolean)
                    .apply()
                return@OnPreferenceChangeListener true
            }
        } ?: Timber.e("FEEDBACK_INCLUDE_SETTINGS_PREF CheckBoxPreference is null")

        val privacyLegalPreference = findPreference<Preference>("legal_preferences_privacy")
        if (privacyLegalPreference == null) Timber.e("PREFERENCE_PRIVACY_LEGAL Preference is null")
        privacyLegalPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The locale is read from the view model when tapped, not from the configuration used
            // for the earlier links.
            val locale = viewModel.locale
            val isGermanLocal = LocalesHelper.isGermanLocale(locale.language, locale.country)
            val url = if (isGermanLocal) {
                R.string.privacy_url
            } else {
                R.string.privacy_url_localized
            }
            // The activity receives string resource ids, not resolved strings, for both the title
            // and the URL.
            val intent = Intent(requireActivity(), DataPrivacyActivity::class.java).apply {
                putExtra("privacy_title_resource", R.string.privacy_pref_title)
                putExtra("privacy_url_resource", url)
            }
            startActivity(intent)
            true
        }

        // gmx.com (6) and mail.com (2) accounts without a country or from the US
        val hasUsAccount = viewModel.preferences.accounts.any { account ->
            (account.brand == 6 || account.brand == 2) &&
                account.countryCodeIso.let { it.isNullOrEmpty() || it.lowercase(Locale.getDefault()) == "us" }
        }
        // The CCPA entry stays in whatever visibility the XML gives it unless a matching account
        // exists, and only then gets a click listener.
        if (hasUsAccount) {
            val privacyLegalPreferenceCCPA = findPreference<Preference>("legal_preferences_privacy_ccpa")
            if (privacyLegalPreferenceCCPA == null) {
                Timber.e("PREFERENCE_PRIVACY_LEGAL_CCPA Preference is null")
            } else {
                privacyLegalPreferenceCCPA.apply {
                    isVisible = true

                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        // The default account's brand decides first; only when it is neither 6 nor
                        // 2 does any account with brand 6 pick that URL. For example, a default
                        // account of brand 2 with another account of brand 6 still gets the
                        // brand-2 URL.
                        val resource = when {
                            viewModel.preferences.defaultAccount?.brand == 6 -> R.string.privacy_url_ccpa_gmxcom
                            viewModel.preferences.defaultAccount?.brand == 2 -> R.string.privacy_url_ccpa_mailcom
                            viewModel.preferences.accounts?.find { it.brand == 6 } != null -> R.string.privacy_url_ccpa_gmxcom
                            else -> R.string.privacy_url_ccpa_mailcom
                        }

                        val intent = Intent(requireActivity(), DataPrivacyActivity::class.java).apply {
                            putExtra("privacy_title_resource", R.string.ccpa_privacy_pref_title)
                            putExtra("privacy_url_resource", resource)
                        }
                        startActivity(intent)
                        true
                    }
                }
            }
        }

        val privacySettingsLegalPreference = findPreference<Preference>("legal_preferences_privacy_settings")
        if (privacySettingsLegalPreference == null) Timber.e("PREFERENCE_PRIVACY_SETTINGS_LEGAL Preference is null")
        val account = viewModel.getAccount()
        // Shown only when an account exists and is not isEue; otherwise the entry is hidden and
        // has no listener.
        if (account != null && !account.isEue) {
            privacySettingsLegalPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Requires the host activity to be AboutActivity, since the cast throws otherwise;
                // if no logic fragment is found, the tap does nothing but is still consumed.
                val activity = requireActivity() as AboutActivity
                val logicFragment = PermissionPlayOutHelper.findLogicFragment(activity.supportFragmentManager)
                logicFragment?.onPppTriggerClicked(
                    Usecase.Privacy(
                        if (account.isWEBDE || account.isGMXNet || account.isEue) "tcf_v2" else "onetrust",
                        Objects.requireNonNull(account.mUuid)
                    ),
                )
                true
            }
        } else {
            privacySettingsLegalPreference?.isVisible = false
        }

        val contractPreferenceCategory: PreferenceCategory? = findPreference("contractual_preferences")
        val contractPreferenceCancelAndWithdraw: Preference? = findPreference("contractual_cancel_and_withdraw")
        val contractPreferenceCancel: Preference? = findPreference("contractual_cancel")
        val contractPreferenceWithdraw: Preference? = findPreference("contractual_withdraw")
        // No account gives an empty address, which falls through to the combined
        // cancel-and-withdraw link.
        val mailAddress = viewModel.getAccount()?.email.orEmpty()
        when {
            // Matching is case-insensitive on the whole end of the address, and the first suffix
            // checked hides the category and all three contract entries.
            mailAddress.endsWith("gmx.ch", ignoreCase = true) -> {
                contractPreferenceCategory?.isVisible = false
                contractPreferenceCancelAndWithdraw?.isVisible = false
                contractPreferenceWithdraw?.isVisible = false
                contractPreferenceCancel?.isVisible = false
            }
            // This suffix shows separate withdraw and cancel links and hides the combined one.
            mailAddress.endsWith("gmx.at", ignoreCase = true) -> {
                contractPreferenceCancelAndWithdraw?.isVisible = false
                initChromeTabPreference("contractual_withdraw", getString(R.string.withdraw_contract_url))
                initChromeTabPreference("contractual_cancel", getString(R.string.cancel_contract_url))
            }
            else -> {
                // The combined entry uses the cancel URL; the separate entries are hidden.
                initChromeTabPreference("contractual_cancel_and_withdraw", getString(R.string.cancel_contract_url))
                contractPreferenceWithdraw?.isVisible = false
                contractPreferenceCancel?.isVisible = false
            }
        }

        val youthProtectionPreferences: String = getString(R.string.youth_protection_url)
        initChromeTabPreference("legal_preferences_youth_protection", youthProtectionPreferences)
        // Checking first avoids the error log in initChromeTabPreference when the XML has no
        // accessibility entry.
        if (findPreference<Preference>("legal_preferences_accessibility") != null) {
            val accessibilityPreferences: String = getString(R.string.accessibility_url)
            initChromeTabPreference("legal_preferences_accessibility", accessibilityPreferences)
        }

        // When set, the debug, feedback and crash-tracking entries are hidden no matter what the
        // earlier setup decided.
        val openedFromNewsTab = arguments?.getBoolean("opened-from-news-tab", false) ?: false
        if (openedFromNewsTab) {
            findPreference<Preference>("debug_settings")?.isVisible = false
            findPreference<Preference>("debug_settings_link")?.isVisible = false
            findPreference<Preference>("feedback_include_settings")?.isVisible = false
            findPreference<Preference>("preference_use_crashtracking")?.isVisible = false
        }
    }

    /**
     * An empty URL hides the preference instead of giving it a link; a missing key logs the key
     * together with the URL.
     */
    private fun initChromeTabPreference(preferenceKey: String, url: String) {
        val pref = findPreference<Preference>(preferenceKey)
        pref?.apply {
            if (url.isNotEmpty()) {
                isVisible = true
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    // The source parameter is added on each tap, and the link opens in a custom
                    // tab through the injected launcher.
                    customTabsLauncher.launch(requireActivity(), addSourceParameterToUrl(url))
                    true
                }
            } else {
                isVisible = false
            }
        } ?: Timber.e("$preferenceKey for $url is null")
    }

    /**
     * Supplies a license that the library does not provide itself; its full and summary texts come
     * from raw resources.
     */
    class CommonDevelopmentAndDistributionLicense : License() {
        override fun getName(): String {
            return "Common Development and Distribution License (CDDL) Version 1.0"
        }

        override fun getVersion(): String {
            return "1.0"
        }

        override fun getUrl(): String {
            return "https://opensource.org/licenses/CDDL-1.0"
        }

        override fun readFullTextFromResources(context: Context): String {
            return getContent(context, R.raw.license_ccdl)
        }

        override fun readSummaryTextFromResources(context: Context): String {
            return getContent(context, R.raw.license_ccdl_summary)
        }
    }

    /**
     * Reuses the BSD 2-clause base but overrides the name the resolver uses and both texts, so
     * notices using this name show this wording.
     */
    class BSD2ClauseExcept3rdPartyLicense : BSD2ClauseLicense() {

        override fun getName(): String {
            return "BSD, part MIT and Apache 2.0"
        }

        override fun readFullTextFromResources(context: Context): String {
            return getContent(context, R.raw.license_bsd2_except_third_party)
        }

        override fun readSummaryTextFromResources(context: Context): String {
            return getContent(context, R.raw.license_bsd2_except_third_party_summary)
        }
    }
}
