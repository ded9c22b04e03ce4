/*
 * Decides whether reminder albums and their opt-in dialog apply to an account by combining a
 * per-user remote config, developer debug flags, the stored image count and dialog state kept in
 * shared preferences. The config flow feeds both the continuous enabled stream and the one-shot
 * checks, which read only its first emission. The dialog check runs its gates in order: opt-in
 * flag, image eligibility, the per-account do-not-show set, then the time since the last
 * dismissal.
 */
package com.meltarix.portal.android.onlinestorage.photoreminders.repository

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.homescreen.data.PhotoRemindersOptInDialogStore
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.MediaTypeLight
import com.meltarix.portal.android.remoteconfig.models.PhotoRemindersFeatureConfig
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The clock is a constructor parameter so the dismissal interval can be checked against a supplied
 * time.
 */
class PhotoRemindersRepository(
    private val hostApi: HostApi,
    private val resourceRepository: ResourceRepository,
    internal val photoRemindersOptInDialogStore: PhotoRemindersOptInDialogStore,
    private val developerPreferences: DeveloperPreferences,
    private val systemClock: Clock = Clock.System
) {

    /**
     * Every caller in this class goes through this flow, so each emission is logged once per
     * collector.
     */
    fun getPhotoRemindersConfigFlow(accountName: String?): Flow<PhotoRemindersFeatureConfig> {
        return hostApi.remoteConfigsRepository.getUserConfigFlow(
            // Without an account name the lookup gets an empty user id.
            userId = accountName.orEmpty(),
            configClass = PhotoRemindersFeatureConfig::class,
        ).onEach { config ->
            Timber.d("Received PhotoRemindersConfig update: $config")
        }
    }

    /**
     * Emits whether reminder albums are enabled for the given account.
     */
    fun isPhotoRemindersEnabled(accountName: String?): Flow<Boolean> =
        getPhotoRemindersConfigFlow(accountName).map { config ->
            // Debug override
            config.isReminderAlbumsEnabled ||
                developerPreferences.preferences.getBoolean(KEY_DEBUG_PHOTO_REMINDERS_FEATURE, false)
        }

    /**
     * The result is true only when the image count reaches the threshold, so a count of 1 gives
     * false and 2 gives true. A failed count lookup is logged and gives false, so an error never
     * makes an account eligible.
     */
    suspend fun isEligibleForPhotoReminders(): Boolean =
        resourceRepository.getResourceCountByMimeType(MediaTypeLight.IMAGE).fold(
            onSuccess = { count -> count >= REMINDER_ALBUM_IMAGE_COUNT_THRESHOLD },
            onFailure = {
                Timber.e(it, "Failed to get image count for photo reminders eligibility")
                false
            }
        )

    /**
     * Checks if the opt-in feature is enabled.
     */
    suspend fun isOptInEnabled(accountName: String?): Boolean {
        // firstOrNull returns null when the flow completes without emitting, and that case counts
        // as opt-in disabled.
        val config = getPhotoRemindersConfigFlow(accountName).firstOrNull() ?: return false
        return config.isOptInEnabled || developerPreferences.preferences.getBoolean(
            KEY_DEBUG_PHOTO_REMINDERS_OPT_IN_FEATURE,
            false
        )
    }

    /**
     * Determines if the Photo Reminders opt-in dialog should be shown
     * for the given account based on configuration, feature eligibility, and user state.
     */
    suspend fun shouldShowOptInDialog(accountName: String): Boolean {
        val config = getPhotoRemindersConfigFlow(accountName).firstOrNull() ?: return false
        val isOptInEnabled = config.isOptInEnabled || developerPreferences.preferences.getBoolean(
            KEY_DEBUG_PHOTO_REMINDERS_OPT_IN_FEATURE,
            false
        )

        if (!isOptInEnabled) return false

        // The image count is queried only after the opt-in gate passes, so a disabled config skips
        // the repository call.
        if (!isEligibleForPhotoReminders()) return false

        val prefs = photoRemindersOptInDialogStore.sharedPreferences
        val doNotShowAgainSet = prefs.getStringSet(
            PREF_PHOTO_REMINDERS_OPT_IN_DO_NOT_SHOW_AGAIN_SET,
            emptySet()
        ) ?: emptySet()

        // Accounts in this set never see the dialog again, whatever the interval.
        if (doNotShowAgainSet.contains(accountName)) return false

        // Enforce opt-in dialog show interval if there was a previous entry
        if (prefs.contains(PREF_PHOTO_REMINDERS_OPT_IN_DIALOG_TIMESTAMP)) {
            val optInIntervalSeconds = config.optInIntervalSeconds
            // Without a positive interval the dialog is not shown again
            if (optInIntervalSeconds <= 0) return false
            // The stored value is read as epoch seconds, and the timestamp key is shared by all
            // accounts. The 0L default is unused because the key's presence was checked above.
            val lastDismissed = prefs.getLong(
                PREF_PHOTO_REMINDERS_OPT_IN_DIALOG_TIMESTAMP,
                0L
            )
            val timeSinceLastDismissal = systemClock.now() - Instant.fromEpochSeconds(lastDismissed)
            // The comparison is strict: with an interval of 86400 and a dismissal 1000 seconds ago
            // the result is false, and it becomes true only once more than 86400 seconds have
            // passed.
            return timeSinceLastDismissal > optInIntervalSeconds.toDuration(DurationUnit.SECONDS)
        }

        // No stored timestamp means the dialog has not been dismissed before, so it is shown.
        return true
    }

    private companion object {
        /**
         * Minimum number of images an account needs before it is eligible.
         */
        const val REMINDER_ALBUM_IMAGE_COUNT_THRESHOLD = 2
        const val KEY_DEBUG_PHOTO_REMINDERS_FEATURE = "debug_photo_reminders_feature"
        const val KEY_DEBUG_PHOTO_REMINDERS_OPT_IN_FEATURE = "debug_photo_reminders_opt_in_feature"
        const val PREF_PHOTO_REMINDERS_OPT_IN_DO_NOT_SHOW_AGAIN_SET =
            "photo_reminders_opt_in_dialog_do_not_show_again_accounts"
        const val PREF_PHOTO_REMINDERS_OPT_IN_DIALOG_TIMESTAMP = "photo_reminders_opt_in_dialog_timestamp"
    }
}
