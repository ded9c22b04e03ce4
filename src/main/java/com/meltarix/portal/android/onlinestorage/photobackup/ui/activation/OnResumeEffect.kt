/*
 * Every call reports OnResume to the view model; only the first call also forwards the activity's
 * intent, tracked by a shared flag.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import android.app.Activity

import androidx.compose.runtime.MutableState

internal class OnResumeEffect(
    private val model: PhotoBackupActivationViewModel,
    private val activity: Activity?,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        model.onAction(PhotoBackupActivationScreen.Action.OnResume)
        if (!state.value) {
            activity?.intent?.let { model.onAction(PhotoBackupActivationScreen.Action.OnIntent(it)) }
            // The flag is set even when the activity or its intent is null, so no intent is
            // forwarded on a later resume.
            state.value = true
        }
    }
}
