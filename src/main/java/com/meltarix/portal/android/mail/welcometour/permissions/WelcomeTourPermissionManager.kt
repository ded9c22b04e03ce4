/*
 * Reduces a multiple-permission request's per-permission results to all, some or none granted, and
 * routes that outcome to the callback held in the matching slot. InitPermissionLaunchers must run
 * during composition before permissionLauncher or verifyPermissions is read, because both are
 * lateinit. Callers put callbacks in the slots before launching, and each callback clears its own
 * slot after it runs.
 */
package com.meltarix.portal.android.mail.welcometour.permissions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * It is a wrapper around ActivityResultLauncher<Array<String>, Map<String, Boolean>>
 * It simplifies the permission results and callbacks.
 */
class WelcomeTourPermissionManager {
    lateinit var permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    var permissionsGrantedCallback: PermissionsGrantedCallback? = null
    var permissionsRejectedCallback: PermissionsRejectedCallback? = null
    lateinit var verifyPermissions: (permissions: Set<String>) -> Boolean

    @Composable
    fun InitPermissionLaunchers(verifyPermissions: (permissions: Set<String>) -> Boolean) {
        this.verifyPermissions = verifyPermissions
        permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            when {
                // An empty result map also counts as all granted, since all on no values is true.
                results.values.all { granted -> granted } -> permissionsGrantedCallback?.invoke()
                results.values.any { granted -> granted } -> permissionsRejectedCallback?.invoke(PermissionResult.LIMITED_ALLOWED)
                else -> permissionsRejectedCallback?.invoke(PermissionResult.DENIED)
            }
        }
    }
}
