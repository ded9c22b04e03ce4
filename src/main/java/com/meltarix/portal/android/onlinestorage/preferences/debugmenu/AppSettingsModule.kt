/*
 * Builds a debug-menu page whose check boxes, text field and buttons read and write developer
 * flags in shared preferences and start one-off developer actions. onCreateView inflates the
 * layout, stores each control in a nullable field, attaches a listener to every control, and only
 * then restores the boxes and the bucket field from stored values, so restoring can fire those
 * listeners. Most boxes mirror one boolean key; a few compare with the stored value first and ask
 * for an app restart. Buttons call DeveloperActions directly, enqueue unique WorkManager jobs, or
 * launch suspend calls in the shared main-thread scope.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.ui.platform.ComposeView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * DebugMenuModule page for app settings; developerActions is internal while the other dependencies
 * are private, and currentTimeProvider is taken as a plain constructor parameter, not a property.
 */
class AppSettingsModule(
    private val context: Context,
    internal val developerActions: DeveloperActions,
    private val developerPreferences: DeveloperPreferences,
    private val appSettingsPreferences: AppSettingsPreferences,
    currentTimeProvider: CurrentTime,
    private val iapDevelopersHelper: IAPDevelopersHelper,
) : DebugMenuModule {

    /** Runs the developer actions that suspend; each switches to its own dispatcher. */
    private val scope = MainScope()

    /**
     * Each control field stays null until onCreateView runs and is reached only through ?. calls,
     * so a view id absent from the layout skips that control's listener and restore instead of
     * throwing.
     */
    private var unifiedFilePreviewerFeatureCheckbox: AppCompatCheckBox? = null
    private var newTimelineFeatureCheckbox: AppCompatCheckBox? = null
    private var momentsFeatureCheckbox: AppCompatCheckBox? = null
    private var photoRemindersFeatureCheckbox: AppCompatCheckBox? = null
    private var photoRemindersOptInFeatureCheckbox: AppCompatCheckBox? = null
    private var developmentSettingsCheckbox: AppCompatCheckBox? = null
    private var strictModeSwitch: AppCompatCheckBox? = null
    private var leakCanarySwitch: AppCompatCheckBox? = null
    private var useDraftForOtherCocosSwitch: AppCompatCheckBox? = null
    private var useDraftForPclCocosSwitch: AppCompatCheckBox? = null
    private var forceIap: AppCompatCheckBox? = null
    private var suspendCocosConfig: AppCompatCheckBox? = null
    private var cocosBucketEditText: EditText? = null
    private var activateChuckerSwitch: AppCompatCheckBox? = null
    private var uploadOnlyNewPhotosCheckbox: AppCompatCheckBox? = null
    private var sharedAlbumFeatureCheckbox: AppCompatCheckBox? = null
    private var gmxRebrandingCheckBox: AppCompatCheckBox? = null

    /**
     * Order inside this method matters: lookups first, then listeners, then restored values from
     * the bottom block, and only after that is the view returned to the host.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup): View {
        val rootView = layoutInflater.inflate(R.layout.cloud_debug_module_content, container, false)
        unifiedFilePreviewerFeatureCheckbox =
            rootView.findViewById(R.id.unified_file_previewer_in_cloud_enabled)
        newTimelineFeatureCheckbox =
            rootView.findViewById(R.id.new_timeline_feature_enabled)
        momentsFeatureCheckbox =
            rootView.findViewById(R.id.moments_feature_enabled)
        photoRemindersFeatureCheckbox =
            rootView.findViewById(R.id.photo_reminders_enabled)
        photoRemindersOptInFeatureCheckbox =
            rootView.findViewById(R.id.photo_reminders_opt_in_enabled)
        developmentSettingsCheckbox =
            rootView.findViewById(R.id.development_settings_enabled)
        strictModeSwitch = rootView.findViewById(R.id.debug_strict_mode_switch)
        leakCanarySwitch = rootView.findViewById(R.id.debug_leakcanary_switch)
        useDraftForOtherCocosSwitch = rootView.findViewById(R.id.debug_use_cocos_draft)
        useDraftForPclCocosSwitch = rootView.findViewById(R.id.debug_use_pcl_cocos_draft)
        forceIap = rootView.findViewById(R.id.debug_force_iap)
        suspendCocosConfig = rootView.findViewById(R.id.suspend_cocos_config)
        cocosBucketEditText = rootView.findViewById(R.id.debug_cocos_bucket_setting)
        activateChuckerSwitch = rootView.findViewById(R.id.debug_chucker_activation_switch)
        uploadOnlyNewPhotosCheckbox =
            rootView.findViewById(R.id.upload_only_new_photos_enabled)
        gmxRebrandingCheckBox = rootView.findViewById(R.id.gmx_rebranding_enabled)
        sharedAlbumFeatureCheckbox = rootView.findViewById(R.id.shared_album_enabled)
        @Suppress("UNUSED_VARIABLE")
        val composeView = rootView.findViewById<ComposeView?>(R.id.compose_view)

        // These simple boxes write their flag on every change with apply(), which updates the
        // in-memory preferences at once and persists in the background.
        unifiedFilePreviewerFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_unified_file_previewer_in_cloud_feature", isChecked).apply()
        }

        newTimelineFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_new_timeline_feature", isChecked).apply()
        }

        momentsFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_moments_feature", isChecked).apply()
        }

        photoRemindersFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_photo_reminders_feature", isChecked).apply()
        }

        photoRemindersOptInFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_photo_reminders_opt_in_feature", isChecked).apply()
        }

        // This flag lives in the development config store, not in the developer preferences used
        // by the neighbouring boxes, and is restored from that same store further down.
        developmentSettingsCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developmentConfig.preferences.edit()
                .putBoolean("development.config.is.development.mode.on", isChecked).apply()
        }

        strictModeSwitch?.setOnCheckedChangeListener { _, isChecked ->
            val preferences = developerActions.developerPreferences.preferences
            // The write and the restart toast happen only when the new state differs from the
            // stored one, read with the same default true as the restore below. With nothing
            // stored, restoring checks the box, the listener sees true equal to the default, and
            // no toast appears.
            if (isChecked != preferences.getBoolean("debug_strict_mode", true)) {
                preferences.edit().putBoolean("debug_strict_mode", isChecked).apply()
                developerActions.showToast("Plz kill the app and run again to re-init")
            }
        }
        // The box is disabled, so it cannot be toggled by tapping. The listener below only acts
        // when the box becomes unchecked.
        leakCanarySwitch?.isEnabled = false
        leakCanarySwitch?.setOnCheckedChangeListener { _, isChecked ->
            // LeakCanary can only be switched off from here
            val preferences = developerActions.developerPreferences.preferences
            // Only a change to unchecked while the stored value is still true writes anything, and
            // it writes false; no path in this listener sets the key back to true.
            if (!isChecked && preferences.getBoolean("debug_leak_canary", true)) {
                preferences.edit().putBoolean("debug_leak_canary", false).apply()
                developerActions.showToast("Plz kill the app and run again to re-init")
            }
        }

        useDraftForOtherCocosSwitch?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_use_cocos_draft", isChecked).apply()
        }

        useDraftForPclCocosSwitch?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_use_pcl_cocos_draft", isChecked).apply()
        }

        forceIap?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_force_iap", isChecked).apply()
        }

        suspendCocosConfig?.setOnCheckedChangeListener { _, isChecked ->
            val preferences = developerActions.developerPreferences.preferences
            // Pausing stores an absolute expiry time rather than a flag; the restore below shows
            // the box checked while the current time is still before it, and 0 means not paused.
            if (isChecked) {
                // 3,600,000 ms times 24 is 86,400,000 ms, which fits in an Int before being added
                // to the Long clock. Pressed at clock 1,000,000 the stored expiry is 87,400,000,
                // and the box reopens checked until the clock passes that value.
                val unpauseTime = System.currentTimeMillis() + 3_600_000 * 24 // 24 hours in millis
                preferences.edit().putLong("debug_suspend_cocos_config", unpauseTime).apply()
                // The toast reads the key straight back; apply() has already updated the in-memory
                // value, so it shows the expiry just written.
                developerActions.showToast("paused remote cocos config till ${Date(developerActions.developerPreferences.preferences.getLong("debug_suspend_cocos_config", 0L))}")
            } else {
                preferences.edit().putLong("debug_suspend_cocos_config", 0L).apply()
                developerActions.showToast("resumed accepting remote cocos config (app settings)")
            }
        }

        // The watcher runs on every edit, including the setText in the restore block below, which
        // writes the current bucket back through the same validation.
        cocosBucketEditText?.addTextChangedListener(CocosBucketTextWatcher())

        activateChuckerSwitch?.setOnCheckedChangeListener { _, isChecked ->
            val preferences = developerActions.developerPreferences.preferences
            // Same compare-before-write pattern as strict mode, but with default false, so with
            // nothing stored an unchecked box writes nothing and shows no toast.
            if (isChecked != preferences.getBoolean("debug_activate_chucker", false)) {
                preferences.edit().putBoolean("debug_activate_chucker", isChecked).apply()
                developerActions.showToast("Plz wait for 2 secs, then kill the app and run again to re-init")
            }
        }

        uploadOnlyNewPhotosCheckbox?.setOnCheckedChangeListener { _, isChecked ->

            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_upload_only_new_photos_feature", isChecked).apply()
            // Checking the box only stores the flag. Unchecking also takes the auto upload manager
            // from the application component and, in this order, calls setUploadFromMillis with
            // -1, resets the sync database ids and calls startOrStopAutoUpload with true.
            if (!isChecked) {
                val applicationComponent = ComponentProvider.getApplicationComponent()
                val autoUploadManager: AutoUploadManager = applicationComponent.autoUploadManager
                autoUploadManager.let {
                    it.setUploadFromMillis(-1)
                    it.syncDatabaseHelper.resetIds()
                    it.startOrStopAutoUpload(true)
                }
            }
        }

        gmxRebrandingCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_gmx_rebranding", isChecked).apply()
        }

        sharedAlbumFeatureCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            developerActions.developerPreferences.preferences.edit()
                .putBoolean("debug_shared_album_feature", isChecked).apply()
        }

        // Work is enqueued under a unique name with REPLACE, so a second tap cancels any pending
        // or running job of that name and queues the new request in its place.
        rootView.findViewById<View>(R.id.debug_upload_queue_retry_job).setOnClickListener {
            val workContext = developerActions.context
            // The breadcrumb is added before enqueueing so crash reports show the scheduling step
            // even if the enqueue throws.
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
            val request = OneTimeWorkRequest.Builder(UploadQueueRetryingWorker::class.java).build()
            WorkManager.getInstance(workContext)
                .enqueueUniqueWork("UploadQueueRetryingWorker", ExistingWorkPolicy.REPLACE, request)
        }

        rootView.findViewById<View>(R.id.debug_glide_disk_cache_clean_up).setOnClickListener {
            developerActions.onGlideDiskCacheCleanUpButtonClick()
        }
        rootView.findViewById<View>(R.id.spotlight_preferences).setOnClickListener {
            developerActions.onSpotlightCleanUpButtonClick()
        }

        rootView.findViewById<View>(R.id.debug_autobackup_reset_attention_message_preferences)
            .setOnClickListener {
                // All keys listed in the attention message store's PrefKeys are removed through
                // one editor, and a single apply() after the loop commits them together.
                val attentionMessageEditor = developerActions.attentionMessageStore.preferencesEditor
                AttentionMessageStore.PrefKeys.values().forEach { attentionMessageEditor.remove(it.value) }
                attentionMessageEditor.apply()
                val onboardingEditor = developerActions.onboardingStore.preferencesEditor
                OnboardingStore.PrefKeys.values().forEach { onboardingEditor.remove("onboarding.displayed") }
                onboardingEditor.apply()
                developerActions.showToast("AttentionMessage and Onboarding preferences are reset")
            }
        rootView.findViewById<View>(R.id.debug_autobackup_reset_autobackup_advertising_preferences)
            .setOnClickListener {
                // clear() drops every key in this preference store, not only known ones.
                developerActions.autoBackupAdvertisingPreferences.preferences.edit().clear().apply()
                developerActions.showToast("Autobackup advertising preferences are reset")
            }

        rootView.findViewById<View>(R.id.debug_trigger_pcl_download).setOnClickListener {
            developerActions.triggerPCLDownload()
        }

        rootView.findViewById<View>(R.id.debug_trigger_cocos_download).setOnClickListener {
            developerActions.triggerCocosDownload()
        }

        rootView.findViewById<View>(R.id.trigger_auto_backup_advertisement_notification)
            .setOnClickListener {
                developerActions.autoBackupAdvertising.showAdvertisingNotification()
            }

        rootView.findViewById<View>(R.id.trigger_new_backup_folder_notification)
            .setOnClickListener {
                // The notification is built from a fixed in-memory BackupFolder; nothing is read
                // from or written to the backup database here.
                developerActions.backupNotificationManager.showNewFolderNotification(
                    BackupFolder("Virtual Folder For Debug", 1L, "path", 1L, 1L, false, false, 1L)
                )
            }

        rootView.findViewById<View>(R.id.debug_make_crash).setOnClickListener {
            // Called on the companion directly and not inside the scope, unlike the handled crash
            // below, which is a suspend call and so needs scope.launch.
            DeveloperActions.makeCrash()
        }

        rootView.findViewById<View>(R.id.debug_make_handled_crash).setOnClickListener {
            scope.launch { developerActions.makeHandledCrash() }
        }

        rootView.findViewById<View>(R.id.debug_restart_app).setOnClickListener {
            val launcherActivityIntent = developerActions.fileHostApi.launcherActivityIntent
            // NEW_TASK is set because the start uses a context taken from developerActions rather
            // than the hosting activity; Android requires this flag when starting an activity from
            // a non-activity context.
            launcherActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            developerActions.context.startActivity(launcherActivityIntent)
            // The process ends right after the launcher intent is handed to the system, so nothing
            // in this process runs after this line.
            exitProcess(0)
        }

        rootView.findViewById<View>(R.id.debug_clear_access_token).setOnClickListener {
            scope.launch { developerActions.clearAccessTokens() }
        }

        rootView.findViewById<View>(R.id.debug_clear_refresh_token).setOnClickListener {
            scope.launch { developerActions.clearRefreshToken() }
        }

        rootView.findViewById<View>(R.id.debug_trigger_faq_download).setOnClickListener {
            developerActions.triggerFaqDownload()
        }

        rootView.findViewById<View>(R.id.debug_autoupload_resuming_job).setOnClickListener {
            val workContext = developerActions.context
            // The same unique-work REPLACE rule as the upload queue retry button applies here,
            // under the AutoUploadResumingWorker name, with a 10 ms initial delay.
            val request = OneTimeWorkRequest.Builder(AutoUploadResumingWorker::class.java)
                .setInitialDelay(10L, TimeUnit.MILLISECONDS).build()
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
            WorkManager.getInstance(workContext)
                .enqueueUniqueWork("AutoUploadResumingWorker", ExistingWorkPolicy.REPLACE, request)
        }

        rootView.findViewById<View>(R.id.debug_show_share_notification).setOnClickListener {
            // A canned push payload is wrapped in an intent and passed straight to the push
            // message handler, so the share notification path runs without a real push arriving.
            val intent = Intent("Push")
            intent.putExtra(
                "cloudData",
                "{\n            \"dataType\":\"WRITABLE_SHARE\",\n            \"timestamp\":\"2639856298562\",\n            \"onlinestorageServiceId\":\"334341712128246062\",\n            \"data\": {\n              \"firstModificationMillis\":153985628562,\n              \"lastModificationMillis\":153985641535,\n              \"count\":2,\n              \"resourceId\":\"601590098542199228\",\n              \"action\":\"UPLOAD\",\n              \"resources\":[\n                  {\n                      \"resourceId\":\"39568932692\",\n                      \"parentResourceId\":\"29568632692\"\n                  },\n                  {\n                      \"resourceId\":\"39568932693\",\n                      \"parentResourceId\":\"29568632693\"\n                  }\n                      ]\n                  }\n            }"
            )
            developerActions.pushMessageHandler.handlePushMessage(intent)
        }

        rootView.findViewById<View>(R.id.debug_show_quota_notification).setOnClickListener {
            // The account id is read at click time from the application component's account
            // manager, so it follows whichever account is selected at that moment.
            developerActions.quotaNotificationBuilder.showQuotaUpsellingNotification(
                ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager().selectedAccountId,
                0
            )
        }

        rootView.findViewById<View>(R.id.debug_enqueue_pcl).setOnClickListener {
            developerActions.enqueuePCL()
        }

        rootView.findViewById<View>(R.id.debug_enqueue_iapId).setOnClickListener {
            ObfuscatedIapUserIdWorker.Enqueuer(
                developerActions.context,
                ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager()
            ).enqueue(true)
        }

        rootView.findViewById<View>(R.id.debug_enqueue_big_pcl).setOnClickListener {
            // Uses the context passed to this module's constructor, while the neighbouring buttons
            // use developerActions.context.
            developerActions.enqueueBigPcl(context)
        }

        rootView.findViewById<View>(R.id.debug_make_iapfs_request).setOnClickListener {
            performIAPFSFSFakeRequests()
        }

        rootView.findViewById<View>(R.id.debug_request_fastquota).setOnClickListener {
            scope.launch { developerActions.makeFastQuotaRequest() }
        }

        rootView.findViewById<View>(R.id.debug_clear_moments_onboarding_flag).setOnClickListener {
            val preferences = developerActions.appSettingsPreferences.preferences
            // The key is removed only when it is present, so tapping with nothing stored performs
            // no edit at all.
            if (preferences.contains("cloud.moments.show.onboarding")) {
                preferences.edit().remove("cloud.moments.show.onboarding").apply()
            }
        }

        rootView.findViewById<View>(R.id.debug_reset_photo_reminders_opt_in_dialog_state)
            .setOnClickListener {
                // Only the opt-in dialog timestamp is removed; the "do not show again" account
                // list kept in the same store stays until the next button clears it.
                developerActions.photoRemindersRepository.photoRemindersOptInDialogStore.sharedPreferences.edit()
                    .remove("photo_reminders_opt_in_dialog_timestamp").apply()
                developerActions.showToast("Photo Reminders Opt-In dialog state reset")
            }

        rootView.findViewById<View>(R.id.debug_reset_photo_reminders_opt_in_do_not_show_again_state)
            .setOnClickListener {
                developerActions.photoRemindersRepository.photoRemindersOptInDialogStore.sharedPreferences.edit()
                    .remove("photo_reminders_opt_in_dialog_do_not_show_again_accounts").apply()
                developerActions.showToast("Photo Reminders Opt-In dialog 'Do Not Show Again' state reset")
            }

        // Restoring after the listeners are attached means any box whose stored state differs from
        // its layout state fires its listener once, writing the same value back.
        unifiedFilePreviewerFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_unified_file_previewer_in_cloud_feature", false)
        newTimelineFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_new_timeline_feature", false)
        momentsFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_moments_feature", false)
        photoRemindersFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_photo_reminders_feature", false)
        photoRemindersOptInFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_photo_reminders_opt_in_feature", false)
        developmentSettingsCheckbox?.isChecked =
            developerActions.developmentConfig.preferences.getBoolean("development.config.is.development.mode.on", false)
        // The defaults here must match the defaults read inside the strict mode and leak canary
        // listeners, otherwise a restore could look like a user change and trigger the restart
        // toast.
        strictModeSwitch?.isChecked = developerPreferences.preferences.getBoolean("debug_strict_mode", true)
        leakCanarySwitch?.isChecked = developerPreferences.preferences.getBoolean("debug_leak_canary", true)
        useDraftForOtherCocosSwitch?.isChecked =
            developerPreferences.preferences.getBoolean("debug_use_cocos_draft", false)
        useDraftForPclCocosSwitch?.isChecked =
            developerPreferences.preferences.getBoolean("debug_use_pcl_cocos_draft", false)
        forceIap?.isChecked = developerPreferences.preferences.getBoolean("debug_force_iap", false)
        // Checked only while the stored expiry lies in the future; a stored 0 or any past time
        // shows the box unchecked.
        suspendCocosConfig?.isChecked =
            System.currentTimeMillis() < developerPreferences.preferences.getLong("debug_suspend_cocos_config", 0L)
        // The text comes from the bucket property, and the watcher then parses it and writes it
        // under "cloud.cocos.bucket".
        cocosBucketEditText?.setText(appSettingsPreferences.cocosBucket.toString())
        activateChuckerSwitch?.isChecked =
            developerPreferences.preferences.getBoolean("debug_activate_chucker", false)
        uploadOnlyNewPhotosCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_upload_only_new_photos_feature", false)
        // This box is restored from the gmxRebrandingEnabled property instead of the raw
        // "debug_gmx_rebranding" key that its listener writes.
        gmxRebrandingCheckBox?.isChecked = developerPreferences.gmxRebrandingEnabled
        sharedAlbumFeatureCheckbox?.isChecked =
            developerPreferences.preferences.getBoolean("debug_shared_album_feature", false)

        return rootView
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    private inner class CocosBucketTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * Runs on each keystroke, so typing "100" stores 1, then 10, then 100; typing "1000"
         * stores 100 and then shows the range toast while 100 stays stored.
         */
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            try {
                // An empty field or text such as "abc" throws NumberFormatException and ends at
                // the "Not a valid float" toast without writing anything.
                val bucket = text.toFloat()
                // Both bounds are inclusive, so 0 and 100 are stored; a parsed NaN fails both
                // comparisons and gets the range toast.
                if (0 <= bucket && bucket <= 100) {
                    developerActions.appSettingsPreferences.preferences.edit()
                        .putFloat("cloud.cocos.bucket", bucket).apply()
                } else {
                    developerActions.showToast("between 0.0 and 100.0 please")
                }
            } catch (e: NumberFormatException) {
                developerActions.showToast("Not a valid float")
            }
        }
    }

    /**
     * Picks the product id list by this app's package name and sends one test request for the
     * whole list, launched in the module's scope.
     */
    private fun performIAPFSFSFakeRequests() {

        // Each known package name maps to its own fixed list of nine product ids; any other
        // package falls through to an empty list.
        val productIds = when (iapDevelopersHelper.context.packageName) {
            "de.web.mobile.android.mail" -> listOf(
                "mammi.138608.account1",
                "mammi.138608.account2",
                "mammi.138608.account3",
                "mammi.138632.account1",
                "mammi.138632.account2",
                "mammi.138632.account3",
                "mammi.138606.account1",
                "mammi.138606.account2",
                "mammi.138606.account3",
            )
            "de.gmx.mobile.android.mail" -> listOf(
                "mammi.138602.account1",
                "mammi.138602.account2",
                "mammi.138602.account3",
                "mammi.138630.account1",
                "mammi.138630.account2",
                "mammi.138630.account3",
                "mammi.138604.account1",
                "mammi.138604.account2",
                "mammi.138604.account3",
            )

            "com.mail.mobile.android.mail" -> listOf(
                "mammi.138691.account",
                "mammi.138691.account2",
                "mammi.138691.account3",
                "mammi.138693.account1",
                "mammi.138693.account2",
                "mammi.138693.account3",
                "mammi.138695.account1",
                "mammi.138695.account2",
                "mammi.138695.account3",
            )
            "com.meltarix.portal.android.onlinestorage.webde" -> listOf(
                "mammi.138608.os1",
                "mammi.138608.os2",
                "mammi.138608.os3",
                "mammi.138632.os1",
                "mammi.138632.os2",
                "mammi.138632.os3",
                "mammi.138606.os1",
                "mammi.138606.os2",
                "mammi.138606.os3",
            )
            "com.meltarix.portal.android.onlinestorage.gmx" -> listOf(
                "mammi.138602.cloud1",
                "mammi.138602.cloud2",
                "mammi.138602.cloud3",
                "mammi.138630.cloud1",
                "mammi.138630.cloud2",
                "mammi.138630.cloud3",
                "mammi.138604.cloud1",
                "mammi.138604.cloud2",
                "mammi.138604.cloud3",
            )
            "com.meltarix.portal.android.onlinestorage.mailcom" -> listOf(
                "mammi.138691.cloud1",
                "mammi.138691.cloud2",
                "mammi.138691.cloud3",
                "mammi.138693.cloud1",
                "mammi.138693.cloud2",
                "mammi.138693.cloud3",
                "mammi.138695.cloud1",
                "mammi.138695.cloud2",
                "mammi.138695.cloud3",
            )
            else -> emptyList()
        }

        // An empty list means the running package is not one of those listed, so a toast is shown
        // and no request is made.
        if (productIds.isEmpty()) {
            Toast.makeText(context, "IAP not supported", Toast.LENGTH_LONG).show()
            return
        }

        // The list reaches makeIAPFSRequest unchanged and in the order written above.
        scope.launch { developerActions.makeIAPFSRequest(productIds) }
    }
}
