package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Storing and accessing LoginWizard configuration from Cocos.
 *
 * Cocos provides the information how the LoginWizard should be shown.
 *
 * debugOverrideEnabled -> if set, the configuration is not updated from Cocos
 *
 * reminderEnabled -> whether the reminder prompt is shown or not
 *
 * wizardShownTimeout -> how long after the user has closed the LoginWizard, before it is shown again
 *
 * reminderShownTimeout -> how long after the user has requested to show the reminder, before it is shown again
 * (for reminderEnabled true only)
 *
 * wizardMaxShowCount -> how often the wizard shall be shown, if 0 it will not be shown at all
 */
@StabilityInferred(parameters = 0)
class LoginWizardConfigBlock(val prefs: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun postConfigHook() {
        // This method is intentionally left blank as no actions are required after the configuration is set.
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val loginWizard = configDocument.loginWizard
        // The debug override takes priority over both branches: while it is set, Cocos values are
        // neither written nor cleared.
        if (isDebugOverrideEnabled()) {
            Timber.d("LoginWizardConfig debug override enabled, not updating from CoCos")
        } else if (loginWizard != null) {
            Timber.d("Got modules configuration: %s", loginWizard.toString())
            val editor = prefs.get().edit()
            editor.putBoolean("loginwizard.reminder_enabled", loginWizard.reminderEnabled)
            editor.putLong("loginwizard.wizard_shown_timeout", loginWizard.wizardShownTimeout)
            editor.putLong("loginwizard.reminder_shown_timeout", loginWizard.reminderTimeout)
            editor.putInt("loginwizard.wizard_max_show_count", loginWizard.wizardMaxShowCount)
            // commit() writes synchronously, so the new values are readable as soon as this
            // returns.
            editor.commit()
        } else {
            Timber.d("No login wizard config block, clearing prefs")
            val editor = prefs.get().edit()
            editor.remove("loginwizard.reminder_enabled")
            editor.remove("loginwizard.wizard_shown_timeout")
            editor.remove("loginwizard.reminder_shown_timeout")
            editor.remove("loginwizard.wizard_max_show_count")
            editor.commit()
        }
    }

    fun isDebugOverrideEnabled(): Boolean {
        // Defaults to false when the key has never been stored.
        return prefs.get().getBoolean("loginwizard.debug_override_enabled", DEFAULT_DEBUG_OVERRIDE_ENABLED)
    }

    fun setDebugOverrideEnabled(value: Boolean) {
        // do nothing
    }

    fun isReminderEnabled(): Boolean {
        return prefs.get().getBoolean("loginwizard.reminder_enabled", DEFAULT_REMINDER_ENABLED)
    }

    fun setReminderEnabled(value: Boolean) {
        // do nothing
    }

    /**
     * The default is in milliseconds: 3 days = 3 × 24 × 3600 × 1000 = 259,200,000.
     */
    fun getWizardShownTimeout(): Long {
        return prefs.get().getLong("loginwizard.wizard_shown_timeout", DEFAULT_WIZARD_SHOWN_TIMEOUT)
    }

    fun setWizardShownTimeout(value: Long) {
        // do nothing
    }

    /**
     * Uses the same 3-day default (259,200,000 ms) as the wizard timeout.
     */
    fun getReminderShownTimeout(): Long {
        return prefs.get().getLong("loginwizard.reminder_shown_timeout", DEFAULT_REMINDER_TIMEOUT)
    }

    fun setReminderShownTimeout(value: Long) {
        // do nothing
    }

    /**
     * Per the class doc, 0 means the wizard is never shown; without a stored value it may be shown
     * twice.
     */
    fun getWizardMaxShowCount(): Int {
        return prefs.get().getInt("loginwizard.wizard_max_show_count", DEFAULT_WIZARD_MAX_SHOW_COUNT)
    }

    fun setWizardMaxShowCount(value: Int) {
        // do nothing
    }

    companion object {
        const val DEFAULT_WIZARD_MAX_SHOW_COUNT = 2
        internal val DEFAULT_WIZARD_SHOWN_TIMEOUT = TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
        internal val DEFAULT_REMINDER_TIMEOUT = TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
        internal val DEFAULT_REMINDER_ENABLED = false
        private const val DEFAULT_DEBUG_OVERRIDE_ENABLED = false
    }
}
