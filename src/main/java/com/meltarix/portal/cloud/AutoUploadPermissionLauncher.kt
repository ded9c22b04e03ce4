package com.meltarix.portal.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter

/**
 * Helper class for managing permissions required by the Auto Upload feature in cloud module.
 * Handles permission requests, launcher setup and permission callbacks through lambdas.
 */
class AutoUploadPermissionLauncher(mailApplication: MailApplication) {

    /**
     * Null until setup runs, so launch() before setup does nothing.
     */
    private var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private val modulesManager: AbstractModulesManager = mailApplication.modulesManager

    /**
     * Sets up the permission launcher for handling permission requests.
     * @param fragment The fragment hosting this launcher
     * @param onAutoBackupResumed Lambda called when all permissions are granted
     * @param onPermissionsDenied Lambda called when permissions are denied (with showRationale flag)
     */
    fun setup(
        fragment: Fragment,
        onAutoBackupResumed: () -> Unit,
        onPermissionsDenied: (showRationale: Boolean) -> Unit
    ) {
        // Registration must happen before the fragment is created, so call setup no later than
        // onCreate.
        storagePermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // An empty result counts as denied
            val allGranted = permissions.isNotEmpty() && permissions.all { it.value == true }
            // The feature is told about the grant before the caller's callback runs.
            if (allGranted) {
                getAutoUploadFeature()?.onPermissionsGranted()
                onAutoBackupResumed()
            } else {
                // Rationale is checked against the feature's current permission list, not against
                // the keys of the result map.
                val showRationale = shouldShowRequestPermissionRationaleForAny(
                    fragment.requireActivity(),
                    getPermissions()
                )
                onPermissionsDenied(showRationale)
            }
        }
    }

    /**
     * Launches the permission request for auto-backup features.
     */
    fun launch() {
        // Without an auto-upload feature this requests an empty array, and the callback treats the
        // empty result as denied.
        storagePermissionLauncher?.launch(getPermissions())
    }

    /**
     * Opens the application settings screen.
     * @param context The context used to launch the intent
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * False when no auto-upload feature is found.
     */
    fun shouldRequestAutoBackupPermissions() =
        getAutoUploadFeature()?.shouldRequestPermissions() ?: false

    /**
     * Called after the permission dialog is shown to notify the feature.
     * If the feature is null, nothing happens.
     */
    fun onPermissionDialogShown() = getAutoUploadFeature()?.onPermissionsRequested()

    /**
     * True only when a rationale should be shown for every permission. An empty array gives true.
     */
    private fun shouldShowRequestPermissionRationaleForAny(
        activity: Activity,
        permissions: Array<String>
    ): Boolean =
        permissions.all { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    private fun getPermissions(): Array<String> =
        getAutoUploadFeature()?.requiredPermissions ?: emptyArray()

    /**
     * The tab index is used as a position in the ordered enabled module list. A negative index
     * means there is no cloud tab and yields null.
     */
    private fun getAutoUploadFeature(): AutoUploadModuleFeature? {
        val cloudTabIndex = modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE)
        return if (cloudTabIndex < 0) {
            null
        } else {
            (modulesManager.getOrderedEnabledModules()[cloudTabIndex] as ModulesAdapter)
                .moduleFeatures[CloudModuleFeatures.AUTOUPLOAD] as AutoUploadModuleFeature
        }
    }
}
