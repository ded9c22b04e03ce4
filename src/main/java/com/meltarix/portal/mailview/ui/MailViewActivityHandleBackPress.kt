/*
 * Turns back presses in the mail view into up navigation to the parent activity. A view opened
 * from a notification or widget that is task root or needs a new task gets a rebuilt parent back
 * stack; otherwise it navigates up, with a manual fallback.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent

import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder

import timber.log.Timber

internal class MailViewActivityHandleBackPress(private val activity: MailViewActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A finishing or destroyed activity must not start navigation.
        if (activity.isFinishing || activity.isDestroyed) return

        val upIntent: Intent? = activity.parentActivityIntent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        if (upIntent == null) return

        val shouldRecreate: Boolean =
            (activity.shouldUpRecreateTask(upIntent) || activity.isTaskRoot) &&
                activity.viewModel.openedFromNotificationOrWidget

        if (shouldRecreate) {
            TaskStackBuilder.create(activity)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        } else {
            try {
                activity.navigateUpTo(upIntent)
            } catch (e: Exception) {
                Timber.e(e, "navigateUpTo failed, using manual navigation")
                // CLEAR_TOP brings an existing parent instance forward instead of stacking a
                // second one.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(upIntent)
                activity.finish()
            }
        }
    }
}
