/*
 * Handles toggling of the calendar sync preference. Turning it on with calendar permission runs an
 * EnableAuthorityAsyncTask for the calendar authority, and the task's callback sets up the sync
 * service with the online flag. Turning it on without permission requests permissions and rejects
 * the change. Turning it off never changes the value here; it shows a yes/no dialog about removing
 * the calendar that carries the account UUID.
 */
package com.meltarix.portal.ui.preferences

import android.provider.CalendarContract

import androidx.preference.Preference

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.mail.R

import timber.log.Timber

class SyncPreferenceChangeListener(val fragment: AccountSettingsFragment) :
    Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return try {
            if (newValue as Boolean) {
                if (fragment.isCalendarPermissionAvailable()) {
                    val task = EnableAuthorityAsyncTask(
                        fragment.requireContext()
                    ) { isOnline -> setupCalendarSyncService(fragment, isOnline) }
                    task.execute(CalendarContract.AUTHORITY)
                    return true
                } else {
                    fragment.requestCalendarPermissions(3)
                    return false
                }
            }

            // The account assertion throws on a null account, and the catch turns that into a
            // logged false.
            val accountId = fragment.account!!.mUuid
            val context = fragment.requireContext()
            val dialog = DisableContactSyncRemoveCalendarDialog()
            val arguments = GenericDialogFragment.getGenericArgsBundle(
                0,
                R.string.account_setup_names_remove_calendar_question,
                android.R.string.yes,
                android.R.string.no,
                false,
                context
            )
            arguments.putString("account_UUID", accountId)
            dialog.arguments = arguments
            dialog.show(
                fragment.childFragmentManager,
                "DisableContactSyncRemoveCalendarDialog"
            )

            // Returning false leaves the preference value unchanged when the removal dialog is
            // shown.
            false
        } catch (t: Exception) {
            // Any exception here, including a non-Boolean value, is logged and rejects the change.
            Timber.e(t, "Cannot setup syncing")
            false
        }
    }
}
