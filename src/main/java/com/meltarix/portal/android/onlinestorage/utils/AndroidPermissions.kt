package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

/**
 * Helper class to check permissions.
 */
class AndroidPermissions(private val appContext: Context) {

    /**
     * Is read permission granted?
     *
     * @return true: permission granted
     */
    fun isReadPermissionGranted(): Boolean {
        // Every permission in the list must be granted. One denied entry returns false.
        readPermissions.forEach {
            val res = ContextCompat.checkSelfPermission(appContext, it)
            if (res != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Is write permission granted?
     *
     * @return true: permission granted
     */
    fun isWritePermissionGranted(): Boolean {
        // From Q on, no check is made and the result is always true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val res = ContextCompat.checkSelfPermission(appContext, writePermission)
            return res == PackageManager.PERMISSION_GRANTED
        } else return true
    }

    companion object {

        /**
         * This is evaluated once, when the companion is first loaded, from the running SDK level.
         * On TIRAMISU and later the media permissions replace READ_EXTERNAL_STORAGE. On Q and
         * later ACCESS_MEDIA_LOCATION is also required.
         */
        internal val readPermissions =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )

                else -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        internal val writePermission =
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                else -> Manifest.permission.ACCESS_MEDIA_LOCATION
            }

        /**
         * @param activity Current activity
         * @param permissions Permissions to be checked
         *
         * @return true: Should show request permission rationale for all `permissions`.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(activity: FragmentActivity, permissions: Array<String>): Boolean {
            // This uses all, so it is true only when the rationale applies to every permission. An
            // empty array returns true.
            return permissions.all {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
        }

        /**
         * @param context Current context
         *
         * Opens the settings of the Application for the user to set the permissions for the app
         */
        @JvmStatic
        fun openAppSettings(context: Context) {
            // The "package" URI with this app's package name opens its own details page in system
            // settings.
            val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(myAppSettings)
        }
    }
}
