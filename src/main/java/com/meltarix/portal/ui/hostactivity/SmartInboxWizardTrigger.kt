/*
 * Posts a one-shot event to show the smart inbox wizard for an account, but only if that account
 * has a stored permission whose version is at least 1.3.0.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.util.viewmodel.Event

internal suspend fun runSmartInboxWizardTrigger(model: HostActivityViewModel, accountUuid: String): Unit {
    val store = model.smartInboxPermissionStore
    val applicationHelper = store.applicationHelper
    val permissionData = store.readPermission(accountUuid)
    if (permissionData == null) {
        return
    }
    val permissionVersion = permissionData.version
    val permissionVersionRawState = applicationHelper.generateVersionCodeInt(permissionVersion)

    val requiredVersionRawState = applicationHelper.generateVersionCodeInt("1.3.0")

    // Versions are compared as the integers the helper generates, so a stored "1.3.0" matches the
    // required value and still triggers the wizard.
    if (permissionVersionRawState >= requiredVersionRawState) {
        model.shouldShowSmartInboxWizard.postValue(Event(accountUuid))
    }
}
