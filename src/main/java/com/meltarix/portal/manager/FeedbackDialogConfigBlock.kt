/*
 * Copies the feedback-dialog settings from a fetched ConfigDocument into SharedPreferences and
 * reads them back for callers deciding whether to show the dialog. persistConfiguration writes a
 * delay and an on/off flag, or resets both when the document has no feedback section. The getters
 * fall back to the same defaults when nothing has been stored. The SharedPreferences instance is
 * resolved through the injected Lazy on each access.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeedbackDialogJson
import dagger.Lazy
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("ApplySharedPref")
@Reusable
class FeedbackDialogConfigBlock @Inject constructor(val preferences: Lazy<SharedPreferences>) :
    ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val feedbackDialogSettings: FeedbackDialogJson? = configDocument.feedbackDialog
        if (feedbackDialogSettings != null) {
            Timber.d("Got feedbackDialogSettings configuration: %s", feedbackDialogSettings.toString())
            // A negative delay skips the whole write, so the delay and flag stored earlier both
            // stay as they were.
            if (feedbackDialogSettings.showAfterXDaysOfCrash >= 0) {
                val editor = preferences.get().edit()
                editor.putLong(SHOW_AFTER_X_DAYS_OF_CRASH, feedbackDialogSettings.showAfterXDaysOfCrash)
                editor.putBoolean(SHOW_FEEDBACK_DIALOG, feedbackDialogSettings.showFeedbackDialog)
                editor.apply()
            }
        } else {
            // With no feedback section, the dialog is turned off and the delay returns to its
            // default, replacing any earlier server values.
            Timber.d("feedbackDialogSettings configuration is null, Reset values if exist")
            val editor = preferences.get().edit()
            editor.putLong(SHOW_AFTER_X_DAYS_OF_CRASH, DEFAULT_NUMBER_OF_DAYS)
            editor.putBoolean(SHOW_FEEDBACK_DIALOG, false)
            editor.apply()
        }
    }

    override fun postConfigHook() {
        // no implementation needed
    }

    fun getShowAfterXDaysOfCrash(): Long {
        return preferences.get().getLong(SHOW_AFTER_X_DAYS_OF_CRASH, DEFAULT_NUMBER_OF_DAYS)
    }

    fun canShowFeedbackDialog(): Boolean {
        return preferences.get().getBoolean(SHOW_FEEDBACK_DIALOG, false)
    }

    companion object {
        private const val SHOW_AFTER_X_DAYS_OF_CRASH = "show_after_x_days_of_crash"
        private const val SHOW_FEEDBACK_DIALOG = "show_feedback_dialog"
        /**
         * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000. This is used both as
         * the reset value and as the read fallback.
         */
        private val DEFAULT_NUMBER_OF_DAYS = TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
        private val DEBUG_DEFAULT_NUMBER_OF_DAYS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
    }
}
