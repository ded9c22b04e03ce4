/*
 * Runs the wrapped grant action, then clears the manager's granted slot so a later result cannot
 * run it again.
 */
package com.meltarix.portal.android.mail.welcometour.permissions

class PermissionsGrantedCallback(
    private val onGranted: () -> Unit,
    private val manager: WelcomeTourPermissionManager,
) : () -> Unit {
    override operator fun invoke() {
        onGranted.invoke()
        manager.permissionsGrantedCallback = null
    }
}
