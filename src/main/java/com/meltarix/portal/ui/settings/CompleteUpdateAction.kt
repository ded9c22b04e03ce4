/*
 * Callable action that calls completeUpdate on the update manager held by the activity's settings
 * view model.
 */
package com.meltarix.portal.ui.settings

class CompleteUpdateAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.inAppUpdateHelper.run { appUpdateManager.completeUpdate() }
    }
}
