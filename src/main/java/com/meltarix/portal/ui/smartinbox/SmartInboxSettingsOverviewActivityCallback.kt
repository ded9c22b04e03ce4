/*
 * Host activity actions that the settings dialog's decline button calls.
 */
package com.meltarix.portal.ui.smartinbox

interface SmartInboxSettingsOverviewActivityCallback {

    fun resetPermissions()

    fun goBack()
}
