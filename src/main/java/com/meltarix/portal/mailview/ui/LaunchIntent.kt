/*
 * Wraps an activity result launcher so that an intent can be started by calling the object like a
 * function.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class LaunchIntent(private val launcher: ActivityResultLauncher<Intent>) {
    suspend operator fun invoke(intent: Intent) = launcher.launch(intent)
}
