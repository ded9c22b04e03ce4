/*
 * Starts an activity from the given intent as a fresh task, returning false instead of throwing
 * when the intent is null or no activity can handle it.
 */
package com.meltarix.portal.ui.maildetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.meltarix.portal.trackingcrashes.CrashManager

class FolderManagerOpener(val context: Context, val crashManager: CrashManager) {

    fun showActivityIfPossible(intent: Intent?): Boolean {
        if (intent != null) {
            try {
                // Assigning flags replaces any flags the caller set, and the new-task flag lets a
                // non-activity context start the activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
            }
        }
        return false
    }
}
