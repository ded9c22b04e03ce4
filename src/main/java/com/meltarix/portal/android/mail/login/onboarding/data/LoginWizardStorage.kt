/*
 * Persists the login wizard's display history in a private SharedPreferences file. The update
 * methods stamp the current time from TimeRetriever or raise the count through private setters, so
 * other classes can only read those three values, while the target group stays freely writable.
 * Each getter reads straight from preferences with nothing cached in memory, and clean wipes every
 * key.
 */
package com.meltarix.portal.android.mail.login.onboarding.data

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import com.meltarix.portal.TimeRetriever

class LoginWizardStorage(
    private val context: Context,
    private val timeRetriever: TimeRetriever,
) {

    /**
     * Opened on first access, so building the storage does no disk work.
     */
    private val prefs by lazy {
        context.getSharedPreferences("LoginWizard", MODE_PRIVATE)
    }

    fun updateWizardShownTime() {
        lastShownWizard = timeRetriever.getCurrentTimeMillis()
    }

    fun updateWizardShownCount() {
        // Reads the stored count and writes back one more; on a fresh install 0 becomes 1.
        wizardShownCount++
    }

    fun updateReminderShownTime() {
        lastShownReminder = timeRetriever.getCurrentTimeMillis()
    }

    /**
     * -1 means no wizard show has been recorded, either never or since clean.
     */
    var lastShownWizard: Long
        get() = prefs.getLong(LAST_SEEN_TIMESTAMP_KEY, -1)
        private set(value) {
            prefs.edit { putLong(LAST_SEEN_TIMESTAMP_KEY, value) }
        }

    var lastShownReminder: Long
        get() = prefs.getLong(LAST_SEEN_REMINDER_TIMESTAMP_KEY, -1)
        private set(value) {
            prefs.edit { putLong(LAST_SEEN_REMINDER_TIMESTAMP_KEY, value) }
        }

    var wizardShownCount: Int
        get() = prefs.getInt(SHOWN_COUNT_KEY, 0)
        private set(value) {
            prefs.edit { putInt(SHOWN_COUNT_KEY, value) }
        }

    /**
     * Falls back to "tg2" when no group has been stored, so the !! only guards the platform's
     * nullable return type.
     */
    var targetGroup: String
        get() = prefs.getString(TARGET_GROUP_KEY, "tg2")!!
        set(value) {
            prefs.edit { putString(TARGET_GROUP_KEY, value) }
        }

    /**
     * Removes all four keys, including the target group, so later reads return -1, 0 and "tg2".
     */
    fun clean() {
        prefs.edit {
            clear()
        }
    }

    companion object {
        private const val LAST_SEEN_TIMESTAMP_KEY = "LoginWizard.LastSeenTimestamp"
        private const val LAST_SEEN_REMINDER_TIMESTAMP_KEY = "LoginWizard.LastSeenReminderTimestamp"
        private const val SHOWN_COUNT_KEY = "LoginWizard.ShownCount"
        private const val TARGET_GROUP_KEY = "LoginWizard.TargetGroup"
    }
}
