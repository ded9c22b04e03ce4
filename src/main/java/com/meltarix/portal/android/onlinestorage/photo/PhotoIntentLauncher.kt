/*
 * Runs a take-a-photo flow for a fragment. setupLauncher registers a camera-permission launcher
 * and a TakePicture launcher and observes the fragment's lifecycle. startPhotoFlow then checks for
 * a camera and requests the CAMERA permission. When permission is granted, the photo upload
 * directory is cleared and a new file in it is handed to the camera through a FileProvider URI. On
 * success, the most recently modified file that PhotoUploadFileFilter accepts is passed to
 * onPhotoTaken. setupLauncher must run before startPhotoFlow, and both launchers are unregistered
 * on ON_DESTROY.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

import java.io.File

import timber.log.Timber

class PhotoIntentLauncher(
    private val context: Context,
    timeProvider: TimeProvider,
) : LifecycleEventObserver {

    /**
     * Null until setupLauncher runs; while it is null, startPhotoFlow logs an error instead of
     * launching.
     */
    internal var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var photoIntentLauncher: ActivityResultLauncher<Uri>? = null

    fun setupLauncher(
        fragment: Fragment,
        onPhotoTaken: (photoFileUri: Uri) -> Unit,
        showSnackbar: (SnackbarModel) -> Unit,
    ) {
        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // method belongs in early fragment setup.
        fragment.lifecycle.addObserver(this)
        cameraPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { permissionGranted ->
            if (permissionGranted) {
                // This callback only runs after a permission result, and by then setupLauncher has
                // set this field; if it were null, nothing would happen.
                photoIntentLauncher?.apply {
                    // The directory is cleared before the new file is created, so the success
                    // callback's newest-file lookup should find this shot.
                    FileUtils.cleanPhotoUploadDir()
                    // getUriForFile requires this authority to match a FileProvider registered for
                    // the app's package.
                    val authority = "${context.packageName}.fileprovider"
                    val fileUri = FileUtils.createPhotoUploadFile(System.currentTimeMillis()).toUri(authority)
                    // The camera app writes the full-size image into the content URI it is given.
                    launch(fileUri)
                }
            } else {
                val view = fragment.requireView()
                // Reached only after a denial. True means the system may still ask again; false
                // typically means the user chose not to be asked again.
                val showRationale = AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                    fragment.requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                )
                // showRationale picks both the click listener and whether the settings label is
                // passed: retry through startPhotoFlow, or open the app settings.
                showSnackbar(
                    SnackbarModel(
                        view,
                        R.string.cloud_take_picture_permission_rational,
                        null,
                        if (showRationale) {
                            null
                        } else {
                            R.string.cloud_permission_application_settings
                        },
                        null,
                        if (showRationale) {
                            View.OnClickListener { startPhotoFlow(fragment, showSnackbar) }
                        } else {
                            View.OnClickListener { AndroidPermissions.openAppSettings(fragment.requireActivity()) }
                        },
                        null,
                        true,
                    ),
                )
            }
        }

        // TakePicture reports only a Boolean, so the photo file is found again by scanning the
        // upload directory.
        photoIntentLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // listFiles returns null if the directory is missing or cannot be read; that case
                // ends in the warning below.
                val photosInCache = FileUtils.getPhotoUploadDir().listFiles(PhotoUploadFileFilter())
                val lastModified = photosInCache
                    ?.maxWithOrNull { file, other -> file.lastModified().compareTo(other.lastModified()) }
                val uri = lastModified?.let { Uri.fromFile(it) }
                if (uri != null) {
                    onPhotoTaken(uri)
                } else {
                    Timber.w("Photo was taken but we could not find the photo file in the cache")
                }
            } else {
                Timber.w("Photo was not taken")
            }
        }
    }

    fun startPhotoFlow(
        fragment: Fragment,
        showSnackbar: (SnackbarModel) -> Unit,
    ) {
        // FEATURE_CAMERA_ANY counts any front, back or external camera.
        if (fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // launch returns Unit, so the elvis branch runs only when setupLauncher has not set
            // the launcher.
            cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
                ?: Timber.e(IllegalStateException("Make sure to call setupLauncher before trying to open the camera"))
        } else {
            showSnackbar(
                SnackbarModel(
                    fragment.requireView(),
                    R.string.cloud_take_picture_camera_not_supported,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                ),
            )
        }
    }

    /**
     * Unregisters both launchers and detaches this observer once the fragment's lifecycle ends.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            photoIntentLauncher?.unregister()
            cameraPermissionLauncher?.unregister()
            source.lifecycle.removeObserver(this)
        }
    }

    private fun File.toUri(authority: String): Uri {
        return FileProvider.getUriForFile(context, authority, this)
    }
}
