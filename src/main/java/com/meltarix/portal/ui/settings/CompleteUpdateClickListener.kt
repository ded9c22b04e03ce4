/*
 * Click listener that does the same as CompleteUpdateAction: any click, including one with a null
 * view, calls completeUpdate on the view model's update manager.
 */
package com.meltarix.portal.ui.settings

import android.view.View

class CompleteUpdateClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.inAppUpdateHelper.run { appUpdateManager.completeUpdate() }
    }
}
