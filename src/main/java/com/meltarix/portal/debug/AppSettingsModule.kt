/*
 * Builds a debug drawer panel whose switches, spinner and text fields read and write debug
 * settings. Switch listeners write booleans into preferences.storage through Editor, and onOpened
 * loads those same keys back into the switches. The spinner and several text fields save straight
 * into named SharedPreferences files. The trusted dialog and notification delay values go through
 * their data store managers on a background coroutine scope, and the loaded values are posted back
 * on the main thread. onCreateActionView must run before onOpened or any watcher, because it
 * assigns the lateinit binding that all of them use.
 */
package com.meltarix.portal.debug

import android.content.Context.MODE_PRIVATE
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Toast
import android.widget.Toast.makeText
import androidx.appcompat.widget.SwitchCompat
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.DebugModuleContentAioBinding
import com.meltarix.portal.manager.NotificationDelayDataStoreManager
import com.meltarix.portal.manager.TrustedDialogDataStoreManager
import dagger.Lazy
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.apache.commons.io.FileUtils
import timber.log.Timber

/**
 * The trusted dialog manager is wrapped in dagger Lazy, so it is first built by the get() call
 * inside a background coroutine rather than at construction. backgroundDispatcher defaults to IO,
 * and passing another dispatcher changes where every scope coroutine runs.
 */
class AppSettingsModule(
    private val preferences: Preferences,
    private val trustedDialogDataStoreManager: Lazy<TrustedDialogDataStoreManager>,
    private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager,
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugDrawerActionAdapter() {
    /**
     * Assigned only in onCreateActionView. onOpened, the watchers and the toasts read it, so
     * calling any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DebugModuleContentAioBinding
    /**
     * With a SupervisorJob, a child coroutine that fails does not cancel the scope or its other
     * children, so one failed data store write leaves later launches working.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)

    override fun onCreateActionView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        // attachToRoot is false, so the inflated root is only returned here and is not added to
        // parent.
        binding = DebugModuleContentAioBinding.inflate(inflater, parent, false)

        // This file also holds the X-UI-App test header string that is read further down and
        // written by TrafficControlTextWatcher.
        val sharedPreferences = binding.debugTrafficControlMode.context.getSharedPreferences(
            "TrafficControlPreferences",
            MODE_PRIVATE,
        )
        // Only the selected position index is saved, not the item's value, so reordering the
        // spinner entries changes what a stored number means.
        binding.debugTrafficControlMode.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // commit() writes synchronously on the calling thread, while every other write in
                // this class uses apply().
                sharedPreferences.edit().putInt("TrafficControlSelectedMode", position).commit()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no op
            }
        }
        // Restores the saved position, defaulting to 0. The spinner can report this selection to
        // the listener above, which then writes the same position back.
        binding.debugTrafficControlMode.setSelection(
            sharedPreferences.getInt(
                "TrafficControlSelectedMode",
                0,
            ),
        )

        // The checked states of these switches are set later in onOpened. Whenever that changes a
        // switch, its listener fires and writes the value just read back to storage.
        binding.debugTrackingToastSwitch.setOnCheckedChangeListener { _, b -> onDebugTrackingToggled(b) }
        binding.debugTrackingToastStageSwitch.setOnCheckedChangeListener { _, b -> onDebugTrackingStageToggled(b) }
        binding.debugWebLoginEnabledSwitch.setOnCheckedChangeListener { _, b -> onDebugWebLoginToggled(b) }
        binding.debugFullTextSearchEnabledSwitch.setOnCheckedChangeListener { _, b -> onFullTextSearchToggled(b) }
        binding.debugLoginVerificationEnabledSwitch.setOnCheckedChangeListener { _, b ->
            onDebugLoginVerificationToggled(
                b,
            )
        }
        binding.debugLoginVerificationPromptEnabledSwitch.setOnCheckedChangeListener { _, b ->
            onDebugPromptLoginVerificationToggled(
                b,
            )
        }
        binding.debugDisableStrictModeSwitch.setOnCheckedChangeListener { _, b ->
            onDebugStrictModeSwitchToggled(
                b,
            )
        }
        binding.debugTrackfreeOverrideSwitch.setOnCheckedChangeListener { _, b ->
            onIapTrackFreeOverrideSwitchToggled(
                b,
            )
        }
        binding.debugEnableScanToCloud.setOnCheckedChangeListener { _, b ->
            onSaveScanToCloudToggled(b)
        }
        // Unlike the other switches, the Chucker switch is restored here, before its listener is
        // attached, so restoring it writes nothing.
        handleChuckerSwitch(binding.debugEnableChucker)
        binding.debugGoogleAdsSwitch.setOnCheckedChangeListener { _, b -> onDebugGoogleAdToggled(b) }

        // The watchers are registered before the setText calls below, so each initial setText also
        // triggers its watcher and saves the loaded value again. For example, a missing bucket
        // shows "-1.0", and that is then stored as -1.0.
        binding.debugCocosBucketSetting.addTextChangedListener(CocosBucketTextWatcher())
        binding.debugCocosNotificationDelay.addTextChangedListener(NotificationDelayTextWatcher())
        binding.debugXUiAppHeader.addTextChangedListener(TrafficControlTextWatcher())

        binding.debugInboxAdsSmartCategories.addTextChangedListener(InboxAdsSmartCategoriesTextWatcher())
        binding.debugFoldersWithTrustedDialogImages.addTextChangedListener(
            FoldersWithTrustedDialogImagesTextWatcher(),
        )
        binding.debugFoldersWithTrustedDialogDiscountOffers.addTextChangedListener(
            FoldersWithTrustedDialogDiscountOffersTextWatcher(),
        )
        binding.debugMinDistanceTrustedDialogWithImage.addTextChangedListener(
            MinDistanceTrustedDialogImagesTextWatcher(),
        )
        binding.debugMaxAgeInDaysTrustedDialogWithImage.addTextChangedListener(
            MaxAgeInDaysTrustedDialogImagesTextWatcher(),
        )
        // This button is looked up by id on the root view instead of through a binding property.
        binding.root.findViewById<View>(R.id.export_all_db_prefs).setOnClickListener { clickExport() }

        // -1f is the fallback when nothing is stored, and the field then shows "-1.0".
        var cocosBucket = -1f
        val sharedPref = binding.debugCocosBucketSetting.context.getSharedPreferences(
            "CocosBucketPreferences",
            MODE_PRIVATE,
        )
        cocosBucket = sharedPref.getFloat("CocosBucket", cocosBucket)
        binding.debugCocosBucketSetting.setText(cocosBucket.toString())

        val sharedPrefForXUiAppHeaderTestHeader = binding.debugXUiAppHeader.context.getSharedPreferences(
            "TrafficControlPreferences",
            MODE_PRIVATE,
        )
        // An empty string is the fallback, so the field starts blank when no header has been
        // saved.
        val xUiAppHeaderTestHeader = sharedPrefForXUiAppHeaderTestHeader.getString(
            "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER",
            "",
        )
        binding.debugXUiAppHeader.setText(xUiAppHeaderTestHeader)

        // The set is stored in a preferences file that has the same name as its key. For example,
        // {"a","b"} is shown as "a,b", although the set's iteration order decides the order of the
        // items.
        val inboxAdsSmartCategories = binding.debugInboxAdsSmartCategories.context.getSharedPreferences(
            PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES,
            MODE_PRIVATE,
        ).getStringSet(
            PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES,
            emptySet(),
        )
        binding.debugInboxAdsSmartCategories.setText(
            inboxAdsSmartCategories?.joinToString(separator = ","),
        )

        // Takes only the first emission of each flow on the background dispatcher, then switches
        // to Main to fill the fields. Setting that text triggers the matching watchers, which send
        // the values back to the manager.
        scope.launch {
            val trustedDialogDataStoreManager = trustedDialogDataStoreManager.get()
            val trustedImages = trustedDialogDataStoreManager.debugDrawerFoldersWithImagesFlow.first()
            // For example, [3, 7] becomes "3,7". An empty list becomes null, so the field is
            // cleared instead of showing an empty string.
            val trustedImagesString = if (trustedImages.isEmpty()) null else trustedImages.joinToString(",")

            val discountOffers = trustedDialogDataStoreManager.debugDrawerFoldersWithDiscountOffersFlow.first()
            val discountOffersString = if (discountOffers.isEmpty()) null else discountOffers.joinToString(",")

            val minDistance = trustedDialogDataStoreManager.debugDrawerMinDistanceFlow.first().toString()

            val maxAgeInDays = trustedDialogDataStoreManager.debugDrawerMaxAgeInDaysFlow.first().toString()

            // View text may only be changed on the main thread, so the collected values are handed
            // over here.
            withContext(Dispatchers.Main) {
                binding.debugFoldersWithTrustedDialogImages.setText(trustedImagesString)
                binding.debugFoldersWithTrustedDialogDiscountOffers.setText(discountOffersString)
                binding.debugMinDistanceTrustedDialogWithImage.setText(minDistance)
                binding.debugMaxAgeInDaysTrustedDialogWithImage.setText(maxAgeInDays)
            }
        }

        // This runs in a separate coroutine, so the delay field fills in regardless of how long
        // the trusted dialog manager takes to load.
        scope.launch {
            val notificationDelay = notificationDelayDataStoreManager.debugDrawerNotificationDelayFlow.first()

            withContext(Dispatchers.Main) {
                binding.debugCocosNotificationDelay.setText(notificationDelay.toString())
            }
        }

        return binding.root
    }

    /**
     * Copies the app data directory's databases and shared_prefs folders (the data directory is
     * the parent of filesDir) into Downloads/mail_dump. Both folders go into the same target, so a
     * file name present in both ends up as the shared_prefs copy. Only an IOException is caught,
     * and it is just logged.
     */
    private fun clickExport() {
        try {
            val dataFolder =
                ComponentProvider.getApplicationComponent().application.filesDir.parent
            val folder =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mail_dump")
            folder.apply {
                FileUtils.copyDirectory(File("$dataFolder/databases"), this)
                FileUtils.copyDirectory(File("$dataFolder/shared_prefs"), this)
            }
        } catch (exception: IOException) {
            Timber.d(exception, "Failed to copy stuff")
        }
    }

    /**
     * Reloads every switch state each time the drawer opens. The prelive switch defaults to true
     * and the others default to false.
     */
    override fun onOpened() {
        binding.debugTrackingToastSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_TRACKING_TOASTS, false)
        binding.debugTrackingToastStageSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_TRACKING_PRELIVE, true)
        binding.debugDisableStrictModeSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, false)
        binding.debugWebLoginEnabledSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_WEB_LOGIN, false)
        binding.debugFullTextSearchEnabledSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_FULL_TEXT_SEARCH, false)
        binding.debugGoogleAdsSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_DISABLE_GOOGLE_ADS, false)
        binding.debugLoginVerificationEnabledSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_LOGIN_VERIFICATION, false)
        binding.debugLoginVerificationPromptEnabledSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_LOGIN_VERIFICATION_PROMPT, false)
        binding.debugTrackfreeOverrideSwitch.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, false)
        binding.debugEnableScanToCloud.isChecked =
            preferences.storage.getBoolean(PREF_DEBUG_ENABLE_SCAN_TO_CLOUD, false)
    }

    /**
     * Each toggle handler builds a fresh Editor over preferences.storage and saves one key with
     * apply(), so the write is queued rather than finished when the handler returns.
     */
    private fun onDebugTrackingToggled(trackingToaster: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_TRACKING_TOASTS, trackingToaster).apply()
    }

    /**
     * Logs the new state before saving it, so toggles of this switch can be followed in the debug
     * log.
     */
    private fun onDebugTrackingStageToggled(isEvaluationOfPrelive: Boolean) {
        Timber.d("switch is working %s", isEvaluationOfPrelive)
        Editor(preferences.storage).putBoolean(PREF_DEBUG_TRACKING_PRELIVE, isEvaluationOfPrelive).apply()
    }

    private fun onDebugWebLoginToggled(enabled: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_WEB_LOGIN, enabled).apply()
    }

    private fun onFullTextSearchToggled(enabled: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_FULL_TEXT_SEARCH, enabled).apply()
    }

    private fun onDebugGoogleAdToggled(isGoogleAdsDisabled: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_DISABLE_GOOGLE_ADS, isGoogleAdsDisabled).apply()
    }

    private fun onDebugLoginVerificationToggled(enabled: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_LOGIN_VERIFICATION, enabled).apply()
    }

    private fun onDebugPromptLoginVerificationToggled(enabled: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_LOGIN_VERIFICATION_PROMPT, enabled).apply()
    }

    /**
     * Saves the strict mode switch state under PREF_DEBUG_STRICT_MODE_NO_DEATH.
     */
    private fun onDebugStrictModeSwitchToggled(isEvaluationOfPrelive: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, isEvaluationOfPrelive)
            .apply()
    }

    /**
     * Saves the trackfree override switch state under PREF_DEBUG_IAP_TRACKFREE_OVERRIDE.
     */
    private fun onIapTrackFreeOverrideSwitchToggled(isEvaluationOfPrelive: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, isEvaluationOfPrelive)
            .apply()
    }

    /**
     * Reads the stored flag and sets isChecked before attaching the listener, so the initial state
     * is not written back.
     */
    private fun handleChuckerSwitch(debugEnableChucker: SwitchCompat) {
        val isCheckedChucker = preferences.storage.getBoolean(PREF_DEBUG_ENABLE_CHUCKER, false)
        debugEnableChucker.isChecked = isCheckedChucker
        debugEnableChucker.setOnCheckedChangeListener { _, b -> onEnableChuckerSwitchToggled(b) }
    }

    /**
     * A restart hint is shown only when the switch is enabled. Turning it off saves silently.
     */
    private fun onEnableChuckerSwitchToggled(enableChuckerSwitch: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_ENABLE_CHUCKER, enableChuckerSwitch).apply()
        if (enableChuckerSwitch) {
            makeText(binding.root.context, "Please restart the app", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSaveScanToCloudToggled(saveScanToCloud: Boolean) {
        Editor(preferences.storage).putBoolean(PREF_DEBUG_ENABLE_SCAN_TO_CLOUD, saveScanToCloud).apply()
    }

    /**
     * Adapter that ignores the before and during callbacks and runs a no-argument callback after
     * each edit. Subclasses therefore read the current field text themselves instead of using the
     * Editable.
     */
    open class AfterTextChangedWatcher(
        private val afterTextChangedCallback: () -> Unit,
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChangedCallback.invoke()
        }
    }

    /**
     * Parses the field as a float and saves it only when it is at most 100.0, so negative values
     * are accepted. For example, "42.5" is stored, "150" shows the max toast, and "" or "abc"
     * throws NumberFormatException and shows the invalid toast.
     */
    private inner class CocosBucketTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val binding = this@AppSettingsModule.binding
            try {
                val cocosBucket =
                    binding.debugCocosBucketSetting.text.toString().toFloat()
                if (cocosBucket <= 100.0f) {
                    binding.debugCocosBucketSetting.context
                        .getSharedPreferences("CocosBucketPreferences", MODE_PRIVATE)
                        .edit()
                        .putFloat("CocosBucket", cocosBucket)
                        .apply()
                } else {
                    makeText(
                        binding.debugCocosBucketSetting.context.applicationContext,
                        "Max number is 100.0",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } catch (e: NumberFormatException) {
                makeText(
                    binding.debugCocosBucketSetting.context.applicationContext,
                    "Not a valid float",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        },
    )

    /**
     * Implements TextWatcher directly because it needs the Editable passed to afterTextChanged.
     * Every edit launches its own background coroutine to save the delay.
     */
    internal inner class NotificationDelayTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {}

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {}

        // Empty text or a lone "-" (a negative number still being typed) is saved as -1. A number
        // such as "30" is saved as 30, while text like "12a" parses to null and the coroutine
        // returns without saving.
        override fun afterTextChanged(s: Editable?) {
            scope.launch {
                notificationDelayDataStoreManager.setNotificationDelayByDrawer(
                    if (s.isNullOrEmpty() || s.toString() == "-") {
                        -1
                    } else {
                        s.toString().toLongOrNull() ?: return@launch
                    },
                )
            }
        }
    }

    /**
     * Saves the raw header text on every edit, including an empty string once the field is
     * cleared.
     */
    private inner class TrafficControlTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val binding = this@AppSettingsModule.binding
            val xUiAppHeaderTestHeader = binding.debugXUiAppHeader.text.toString()
            binding.debugXUiAppHeader.context
                .getSharedPreferences("TrafficControlPreferences", MODE_PRIVATE)
                .edit()
                .putString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", xUiAppHeaderTestHeader)
                .apply()
        },
    )

    /**
     * Splits on commas, trims each part and removes duplicates. For example, " a, b ,a" saves
     * {"a","b"}, and an empty field saves a set holding one empty string.
     */
    private inner class InboxAdsSmartCategoriesTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val binding = this@AppSettingsModule.binding
            val inboxAdsSmartCategories = binding.debugInboxAdsSmartCategories.text.toString()
            binding.debugInboxAdsSmartCategories.context
                .getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, MODE_PRIVATE)
                .edit()
                .putStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, inboxAdsSmartCategories.split(",").map { it.trim() }.toSet())
                .apply()
        },
    )

    /**
     * The text is read on the main thread before launching, and the raw string is handed to the
     * manager unparsed.
     */
    private inner class FoldersWithTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val foldersWithTrustedDialogImages = binding.debugFoldersWithTrustedDialogImages.text.toString()
            scope.launch {
                // dagger Lazy creates the manager on the first get() and returns the same instance
                // afterwards.
                trustedDialogDataStoreManager.get().updateFoldersWithTrustedDialogImages(foldersWithTrustedDialogImages)
            }
        },
    )

    /**
     * Same flow as the images watcher: the raw text is captured first, then handed to the manager
     * in the background.
     */
    private inner class FoldersWithTrustedDialogDiscountOffersTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val foldersWithTrustedDialogDiscountOffers = binding.debugFoldersWithTrustedDialogDiscountOffers.text.toString()
            scope.launch {
                trustedDialogDataStoreManager.get().updateFoldersWithTrustedDialogDiscountOffers(foldersWithTrustedDialogDiscountOffers)
            }
        },
    )

    /**
     * For example, "abc" parses to null and the coroutine returns without updating, while "8"
     * saves 8.
     */
    private inner class MinDistanceTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val binding = this@AppSettingsModule.binding
            val minDistanceTrustedDialogImages = binding.debugMinDistanceTrustedDialogWithImage.text.toString()
            // empty input falls back to a minimum distance of 5
            val minDistance = minDistanceTrustedDialogImages.ifEmpty { "5" }.toIntOrNull()
            scope.launch {
                trustedDialogDataStoreManager.get().updateMinDistanceTrustedDialogImages(
                    minDistance ?: return@launch,
                )
            }
        },
    )

    /**
     * For example, "30" saves 30 days, while non-numeric text gives null and nothing is saved.
     */
    private inner class MaxAgeInDaysTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(
        afterTextChangedCallback = {
            val binding = this@AppSettingsModule.binding
            val maxAgeInDaysTrustedDialogImages = binding.debugMaxAgeInDaysTrustedDialogWithImage.text.toString()
            // empty input falls back to a maximum age of 14 days
            val maxAgeInDays = maxAgeInDaysTrustedDialogImages.ifEmpty { "14" }.toIntOrNull()
            scope.launch {
                trustedDialogDataStoreManager.get().updateMaxAgeInDaysTrustedDialogImages(
                    maxAgeInDays ?: return@launch,
                )
            }
        },
    )

    /**
     * Every key except the last is used in preferences.storage.
     * PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES is used both as the preferences file name and as the
     * key inside it.
     */
    companion object {
        const val PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts"
        const val PREF_DEBUG_TRACKING_PRELIVE = "debug_tracking_stage_prelive"
        const val PREF_DEBUG_WEB_LOGIN = "debug_web_login_enabled"
        const val PREF_DEBUG_FULL_TEXT_SEARCH = "debug_full_text_search_enabled"
        const val PREF_DEBUG_LOGIN_VERIFICATION = "debug_login_verification_enabled"
        const val PREF_DEBUG_LOGIN_VERIFICATION_PROMPT = "debug_login_verification_prompt_enabled"
        const val PREF_DEBUG_STRICT_MODE_NO_DEATH = "debug_strict_mode_no_death"
        const val PREF_DEBUG_ENABLE_CHUCKER = "debug_enable_chucker"
        const val PREF_DEBUG_DISABLE_GOOGLE_ADS = "debug_google_ads_disabled"
        const val PREF_DEBUG_IAP_TRACKFREE_OVERRIDE = "debug_iap_trackfree_override"
        const val PREF_DEBUG_ENABLE_SCAN_TO_CLOUD = "debug_enable_scan_to_cloud"
        const val PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES = "debug_inbox_ads_smart_categories"
    }
}
