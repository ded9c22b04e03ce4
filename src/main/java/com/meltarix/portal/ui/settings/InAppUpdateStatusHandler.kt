package com.meltarix.portal.ui.settings

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.meltarix.portal.helper.update.UpdateStatus

/**
 * Follows a started flexible update: while it downloads the update row stays hidden, once it has
 * downloaded a restart is offered, and a failure is reported.
 */
class InAppUpdateStatusHandler(private val activity: SettingsActivity) : Observer<UpdateStatus?> {

    override fun onChanged(value: UpdateStatus?) {
        val rootView = activity.findViewById<android.view.View>(android.R.id.content)
        when (value) {
            UpdateStatus.IN_PROGRESS -> activity.inAppUpdateView.isVisible = false
            UpdateStatus.DOWNLOADED -> {
                activity.inAppUpdateView.isVisible = false
                activity.inAppUpdateSnackbarHelper.showUpdateDownloaded(rootView, CompleteUpdateAction(activity))
            }
            UpdateStatus.FAILED -> activity.inAppUpdateSnackbarHelper.showUpdateFailed(rootView)
            else -> Unit
        }
    }
}
