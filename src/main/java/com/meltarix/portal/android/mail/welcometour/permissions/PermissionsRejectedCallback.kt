/*
 * Passes the permission outcome to the wrapped rejection action, then clears the manager's
 * rejected slot; the granted slot is left as it is.
 */
package com.meltarix.portal.android.mail.welcometour.permissions

class PermissionsRejectedCallback(
    private val onRejected: (PermissionResult) -> Unit,
    private val manager: WelcomeTourPermissionManager,
) : (PermissionResult) -> Unit {
    override operator fun invoke(permissionRequestResult: PermissionResult) {
        onRejected(permissionRequestResult)
        manager.permissionsRejectedCallback = null
    }
}
