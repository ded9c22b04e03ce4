/*
 * Builds the general settings list and connects each preference to where its value lives. onCreate
 * loads the global_settings XML, then wires the entries. Most checkboxes read their start state
 * from a separate preferences holder and write every change back to it. The screenshots toggle
 * sets a static flag on MailApplication, and the theme list switches the AppCompat night mode. The
 * quiet-time entries are looked up but hidden, and onPause copies their current values into a
 * QuietTimeManager and saves it. onViewCreated lets the list pad itself for system bars and the
 * display cutout.
 */
package com.meltarix.portal.ui.preferences

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.view.WindowInsetsCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.view.InsetsSides
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.notifications.QuietTimeManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import dagger.internal.Preconditions
import timber.log.Timber

class GeneralSettingsFragment : PreferenceFragmentCompat() {

    /**
     * This entry opens the system Do Not Disturb settings when clicked.
     */
    lateinit var doNotDisturb: Preference

    //
    // Изменение вида отображения
    //
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    //
    // Диалог с подтверждением удаления
    //
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences
    lateinit var notUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences
    lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences
    lateinit var attachmentsPreviewMailListPreference: AttachmentsPreviewMailListPreferences
    /**
     * The three quiet-time entries are hidden in onCreate but are still read in onPause to fill
     * quietTimeManager.
     */
    lateinit var quietTimeEnabled: CheckBoxPreference
    lateinit var quietTimeStarts: TimePickerPreference
    lateinit var quietTimeEnds: TimePickerPreference
    /**
     * It is set in onCreate and stays null before that, and onPause skips saving while it is null.
     */
    var quietTimeManager: QuietTimeManager? = null

    /**
     * The hierarchy is built here with addPreferencesFromResource, because onCreatePreferences is
     * empty. Every findPreference lookup must come after that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val liveApplicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        val moduleTracker = liveApplicationComponent.mailModuleTrackerProvider.get()
        val context = liveApplicationComponent.provideApplicationContextProvider.get()
        confirmDeletePreferences = ConfirmDeletePreferences(context)
        val context1 = liveApplicationComponent.provideApplicationContextProvider.get()
        notUndoableSwipesPreferences = DeleteNotUndoableSwipesPreferences(context1)
        // Throws if the compose module has not been initialised.
        deleteDraftDialogPreferences = checkNotNull(ComposeModule.composeInjectionComponent).deleteDraftDialogPreferences()

        val context3 = liveApplicationComponent.provideApplicationContextProvider.get()
        attachmentsPreviewMailListPreference = AttachmentsPreviewMailListPreferences(context3)

        dayAndNightModeHelper = liveApplicationComponent.dayAndNightModeHelper()

        addPreferencesFromResource(R.xml.global_settings)

        // With !! a key missing from global_settings throws here. The later lookups use ?. and
        // simply skip keys that are absent.
        quietTimeEnabled = findPreference("quiet_time_enabled")!!
        quietTimeStarts = findPreference("quiet_time_starts")!!
        quietTimeEnds = findPreference("quiet_time_ends")!!
        doNotDisturb = findPreference("do_not_disturb")!!

        quietTimeManager = QuietTimeManager(
            PreferenceManager.getDefaultSharedPreferences(activity),
            (ComponentProvider.getApplicationComponent()
                    as LiveApplicationComponentImpl).preferences
        )

        // Returning true marks the click as handled, so the preference does nothing else with it.
        doNotDisturb.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val intent = Intent("android.settings.ZEN_MODE_SETTINGS")
            startActivity(intent)
            true
        }

        quietTimeEnabled.isVisible = false
        quietTimeStarts.isVisible = false
        quietTimeEnds.isVisible = false

        // Returning false lets the preference's own click handling run after PinSettingsActivity
        // is started.
        findPreference<Preference>("lock_screen")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                startActivity(Intent(activity, PinSettingsActivity::class.java))
                false
            }

        findPreference<CheckBoxPreference>("enable_screenshots")?.apply {
            // The start state comes from the static MailApplication flag rather than from the
            // value this checkbox stored.
            setChecked(MailApplication.screenshotsEnabled)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                Timber.d("Screenshots enabled: \"$newValue\"")
                // newValue == true turns anything that is not Boolean true into false. The
                // snackbar needs requireView(), which works because change events only come from
                // taps on the shown list.
                MailApplication.screenshotsEnabled = newValue == true

                ColoredSnackbar.make(requireView(), R.string.setting_screenshot_info, Snackbar.LENGTH_LONG).show()
                true
            }
        }

        // Each holder-backed checkbox reads its start state from the holder's prefs, with the
        // default given in the getBoolean call. Every change is written back under the same key
        // through edit, which applies asynchronously. Returning true lets the checkbox update its
        // own checked state.
        findPreference<CheckBoxPreference>("settings_mail_list_show_attachments")?.apply {
            setChecked(attachmentsPreviewMailListPreference.prefs.getBoolean("show_attachments_in_mail_list", true))
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                attachmentsPreviewMailListPreference.prefs.edit {
                    putBoolean("show_attachments_in_mail_list", newValue == true)
                }
                true
            }
        }

        findPreference<CheckBoxPreference>("settings_confirm_mail_deletion")?.apply {
            setChecked(confirmDeletePreferences.prefs.getBoolean("show_delete_confirmation", true))
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                confirmDeletePreferences.prefs.edit { putBoolean("show_delete_confirmation", newValue == true) }
                true
            }
        }

        findPreference<CheckBoxPreference>("settings_directly_delete_not_undoable_swipes")?.apply {
            // Unlike the other holder-backed checkboxes, this one counts as off when no value is
            // stored.
            setChecked(notUndoableSwipesPreferences.prefs.getBoolean("directly_delete_not_undoable_swipes", false))
            onPreferenceChangeListener = OnPreferenceChangeListener { _, newValue: Any ->
                notUndoableSwipesPreferences.prefs.edit {
                    putBoolean("directly_delete_not_undoable_swipes", newValue == true)
                }
                true
            }
        }

        findPreference<CheckBoxPreference>("settings_confirm_draft_deletion")?.apply {
            setChecked(deleteDraftDialogPreferences.prefs.getBoolean("show_delete_draft_confirmation", true))
            onPreferenceChangeListener = OnPreferenceChangeListener { _, newValue: Any ->
                deleteDraftDialogPreferences.prefs.edit(){ putBoolean("show_delete_draft_confirmation", newValue == true) }
                true
            }
        }

        // "1" forces light mode, "2" forces dark mode, and any other value follows the system. The
        // String cast relies on ListPreference values being strings.
        findPreference<ListPreference>("theme")?.apply {
            onPreferenceChangeListener = OnPreferenceChangeListener { _, newValue ->
                when (newValue as String) {
                    "1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    "2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                true
            }

            // dayAndNightModeHelper acts as the SummaryProvider, so the summary text under the
            // theme entry comes from it.
            summaryProvider = dayAndNightModeHelper
        }
    }

    /**
     * This is left empty because the preferences are added in onCreate.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.apply {
            // Turning off clipping lets the rows scroll under the padding that the inset listener
            // sets. The listener reacts to system bar and cutout insets for the sides given in the
            // flags.
            setClipToPadding(false)
            setPaddingInsetUpdateListener(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                InsetsSides.Horizontal or 0x20
            )
        }
    }

    /**
     * Saving runs on every pause, even though the quiet-time controls are hidden.
     * getPersistedString(null) returns null when no value has been stored.
     */
    override fun onPause() {
        super.onPause()
        quietTimeManager?.apply {
            // The this@ qualifier is needed because inside apply these names resolve to the
            // manager's own properties. The values on the right come from the fragment's fields of
            // the same name.
            quietTimeEnabled = this@GeneralSettingsFragment.quietTimeEnabled.isChecked
            quietTimeStarts = this@GeneralSettingsFragment.quietTimeStarts.getPersistedString(null)
            quietTimeEnds = this@GeneralSettingsFragment.quietTimeEnds.getPersistedString(null)
            save()
        }
    }

    companion object {
        /**
         * The activity uses this tag when it puts the fragment into its container.
         */
        const val TAG = "GeneralSettingsFragment.TAG"
    }
}
