/*
 * Turns a multi-permission request result into one tracking event and then one of two callbacks:
 * onGranted after auto upload is switched on, or onRationale with the rationale check over the
 * feature's required permissions. The launcher supplies the adapter through which the auto upload
 * feature is reached.
 */
package com.meltarix.portal.mail.maillist.helper

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.tracking.MailListTrackerSections

/**
 * Handles the result of the auto upload permission request: tracks the user's choice and either
 * starts auto upload or reports whether all permission rationales may be shown.
 */
class AutoUploadPermissionResultCallback(
    val tracker: Tracker,
    val timestamp: Long,
    val launcher: AutoUploadPermissionLauncher,
    val onGranted: () -> Unit,
    val fragment: MailListFragment,
    val onRationale: (Boolean) -> Unit,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val mailListModuleAdapter = launcher.mailListModuleAdapter
        val grantedCount = result.count { it.value }

        // With three permissions and one granted, the tap counts as limited; an empty result has
        // grantedCount 0 equal to size 0, so it is tracked as allow.
        val info = when {
            grantedCount >= 1 && grantedCount < result.size ->
                MailListTrackerSections.androidPermissionDialogTapLimitedExtra
            grantedCount == result.size -> MailListTrackerSections.androidPermissionDialogTapAllowExtra
            else -> MailListTrackerSections.androidPermissionDialogTapRejectExtra
        }
        tracker.callTracker(
            timestamp,
            MailListTrackerSections.ANDROID_PERMISSION_DIALOG_TAP,
            null,
            listOf(info)
        )

        // The isNotEmpty check sends an empty result to the rationale branch even though it was
        // tracked as allow; a null feature skips starting auto upload, but onGranted still runs.
        if (result.isNotEmpty() && result.all { it.value }) {
            val feature = mailListModuleAdapter.provideAutoUploadModuleFeature()
            if (feature != null) {
                feature.autoUploadManager.startOrStopAutoUpload(true)
            }
            onGranted()
        } else {
            val activity = fragment.requireActivity()
            val requiredPermissions: Array<String> =
                mailListModuleAdapter.provideAutoUploadModuleFeature()?.requiredPermissions ?: emptyArray()
            // True only if every required permission may show a rationale; with no feature the
            // array is empty and all returns true.
            val shouldShowRequestPermissionRationale = requiredPermissions.all {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            onRationale(shouldShowRequestPermissionRationale)
        }
    }
}
