package com.meltarix.portal.android.lib.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Launches external urls by activity launching the view action.
 */
class ExternalUrlLauncher {
    /**
     * Launches an external URL with the [context].
     * An appropriate intent for the url is created and [Intent.FLAG_ACTIVITY_NEW_TASK] is added
     * if the context isn't an activity.
     * If no application can handle the intent exceptions thrown from startActivity are handled
     * by [Result]
     *
     * @param url The url to launch
     * @param context The context for launching the url
     * @return The result of the attempt to launch the url
     */
    fun launchExternalUrl(
        url: String,
        context: Context,
    ): Result<Unit> {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url),
            )

        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        val isActivity = context is Activity
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Only ActivityNotFoundException becomes a failure; other exceptions propagate to the
        // caller.
        return try {
            context.startActivity(intent)
            Result.success(Unit)
        } catch (e: ActivityNotFoundException) {
            Result.failure(e)
        }
    }
}
