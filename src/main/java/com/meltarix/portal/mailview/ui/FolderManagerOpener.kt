/*
 * Starts a given intent from the held context and reports whether the start succeeded, returning
 * false instead of failing when no activity can take it.
 */
package com.meltarix.portal.mailview.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import com.meltarix.portal.mailview.MailViewModuleAdapter

class FolderManagerOpener(
    internal val context: Context,
    internal val moduleAdapter: MailViewModuleAdapter
) {

    /**
     * Returns false for a null intent, and also when the start throws ActivityNotFoundException,
     * which is swallowed.
     */
    fun showActivityIfPossible(intent: Intent?): Boolean {
        var handled = false
        if (intent != null) {
            try {
                // Replaces any flags already on the intent, so the activity starts as a new task
                // and the existing task is cleared.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                handled = true
            } catch (ignored: ActivityNotFoundException) {
            }
        }

        return handled
    }
}
