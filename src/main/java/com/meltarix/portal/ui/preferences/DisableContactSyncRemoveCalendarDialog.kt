/*
 * Asks for confirmation and requires its parent fragment to implement Callback. The positive
 * button asks the parent to remove the calendar. The negative button tells an
 * AccountSettingsFragment parent that the setting changed, then dismisses.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class DisableContactSyncRemoveCalendarDialog : GenericDialogFragment() {
    private lateinit var callback: Callback

    /**
     * Fails fast at attach, so the dialog must be shown as a child of a fragment that implements
     * Callback.
     */
    @Override override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is Callback) {
            this.callback = parent
        } else {
            throw IllegalStateException(
                "Parent fragment has to implement" +
                    " DisableContactSyncRemoveCalendarDialog.Callback",
            )
        }
    }

    @Override override fun onNegativeButtonClicked() {
        (parentFragment as? AccountSettingsFragment)?.calDavSettingsChangedInPopUp(true)
        dismiss()
    }

    /**
     * Unlike the negative path, this does not call dismiss itself.
     */
    @Override override fun onPositiveButtonClicked() {
        this.callback.removeCalendar()
    }

    interface Callback {
        fun removeCalendar()
    }
}
