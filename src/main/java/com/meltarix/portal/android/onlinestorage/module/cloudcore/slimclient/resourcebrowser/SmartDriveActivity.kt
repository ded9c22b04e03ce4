/*
 * Hosts a SmartDriveDialogFragment that lets the user either pick a cloud file or pick a container
 * to upload a local file into, depending on the mode extra of the launching intent. onCreate
 * builds the credentials and, in upload mode, the file descriptor from intent extras and passes
 * them to the fragment as arguments. The fragment then calls back fileSelected or
 * containerSelected, and each sets an activity result and finishes. Back presses walk up the
 * fragment's path stack. The upload runs off the main thread, and its subscription is disposed in
 * onDestroy.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UploadByUriOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.BroadcastHelper
import timber.log.Timber

class SmartDriveActivity : AppCompatActivity(), SmartDriveDialogFragment.FileSelectActivityInterface {

    /**
     * mode holds the raw intent value, and credentials is assigned in every onCreate before the
     * fragment can call back.
     */
    private val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider
    private var mode = 0
    private lateinit var credentials: SmartDriveCredentials
    /**
     * Assigned only in upload mode, so containerSelected reading it in any other mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadedFile: UploadedInternalFile
    private var uploadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Draw behind the transparent system bars and into the display cutout
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // ALWAYS is used from API 30 and SHORT_EDGES below that.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        else
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Reassigning window.attributes to itself makes the window apply the changed cutout mode,
        // and it is skipped when the mode already matches.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = window.attributes
        }
        // Turning off contrast enforcement (API 29+) keeps the system from drawing a scrim over
        // the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.cloud_fragment_container)

        // The root may be absent from the layout, so the compat insets dispatch is installed only
        // when it is found.
        findViewById<View?>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The non-null cast assumes the fragment added under this tag in onCreate is
                // present, and it throws otherwise.
                val fragment = supportFragmentManager.findFragmentByTag(FileInsertOrSelectFragment) as SmartDriveDialogFragment

                val path = fragment.mPath;
                // An empty path or a single entry means the browser is at its top level, so back
                // closes the activity instead of navigating.
                if (path.size == 1 || path.isEmpty()) {
                    finish();
                    return;
                }
                // Drops the deepest level and reloads, e.g. path [root, A, B] becomes [root, A].
                path.pop();
                fragment.refresh();
            }
        })

        // A missing mode falls back to MODE_UNKNOWN, which fails below, and each extra read with
        // !! throws if the caller omitted it.
        mode = intent.getIntExtra(KEY_MODE, MODE_UNKNOWN)
        val accountId = intent.getStringExtra(KEY_ACCOUNT_ID)!!
        val androidAccount = intent.getParcelableExtra<Account>(KEY_ANDROID_ACCOUNT)!!
        val contextEndpoint = intent.getStringExtra(KEY_CONTEXT_ENDPOINT)!!
        credentials = SmartDriveCredentials(accountId, androidAccount, contextEndpoint)

        if (MODE_UPLOAD_AS_CLOUD_ATTACHMENT == mode) {
            val fileName = intent.getStringExtra(KEY_UPLOADED_FILE_NAME)!!
            // The id defaults to -1 when the extra is absent.
            val fileId = intent.getLongExtra(KEY_UPLOADED_FILE_ID, -1L)
            uploadedFile = UploadedInternalFile(fileName, fileId)
        }
        // On recreation the fragment manager restores the tagged fragment itself, so replacing it
        // here would discard its state.
        if (savedInstanceState == null) {
            // The activity modes 666 and 777 map to fragment modes 0 and 1, and any other value
            // throws IllegalStateException.
            val dialogFragment = when (mode) {
                MODE_DOWNLOAD_AS_CLOUD_ATTACHMENT -> SmartDriveDialogFragment().apply {
                    arguments = bundleOf(
                        "mode" to 0,
                        "credentials" to credentials,
                        "attachmentName" to null
                    )
                }

                MODE_UPLOAD_AS_CLOUD_ATTACHMENT -> SmartDriveDialogFragment().apply {
                    arguments = bundleOf(
                        "mode" to 1,
                        "credentials" to credentials,
                        "attachmentName" to uploadedFile
                    )
                }
                else -> {
                    error("This mode is not supported: $mode")
                }
            }

            val fmgr = supportFragmentManager
            val fragmentTransaction = fmgr.beginTransaction()
            // The tag passed here is the one the back handler looks up.
            fragmentTransaction.replace(R.id.root, dialogFragment, FileInsertOrSelectFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Returns RESULT_OK with the picked file's key, name, thumbnail URL and size, and the nullable
     * strings are stored as given.
     */
    override fun fileSelected(
        size: Long,
        attachmentRid: String?,
        attachmentName: String?,
        attachmentUrl: String?
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_RESULT_RESOURCE_KEY, attachmentRid)
        resultIntent.putExtra(KEY_RESULT_NAME, attachmentName)
        resultIntent.putExtra(KEY_RESULT_THUMBNAIL_URL, attachmentUrl)
        resultIntent.putExtra(KEY_RESULT_FILE_SIZE, size)

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun containerSelected(containerId: String) {
        // The content URI of the local file comes from the intent, while its name comes from
        // uploadedFile.
        val uploadedFileUri = intent.getStringExtra(KEY_UPLOADED_FILE_URI)!!
        val uploadedFileName = uploadedFile.name
        val smartDriveCommunicator = smartDriveProvider.getSmartDriveCommunicator(applicationContext, credentials)

        // The name is validated before any request, and a rejected name throws
        // SmartDriveException, which reaches the error callback rather than the caller.
        val single = Single.fromCallable {
            val slimRestFSClient = SlimRestFSClientImpl(smartDriveCommunicator)

            val contentUri = uploadedFileUri.toUri()
            when (WinNameValidator.getFileNameValidation(uploadedFileName)) {
                WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> {
                    throw SmartDriveException(
                        ErrorType.GENERAL_NAME_NOT_VALID,
                        String.format("'%s' is not a valid filename", uploadedFileName)
                    )
                }

                WinNameValidator.FileNameValidation.TOO_LONG -> {
                    throw SmartDriveException(
                        ErrorType.GENERAL_FILENAME_TOO_LONG,
                        String.format("'%s' exceeds the max characters for a filename", uploadedFileName)
                    )
                }

                else -> {}
            }

            // The upload is first requested for the target container and name, and the file
            // content is then sent from the content URI through the communicator.
            val requestUpload = slimRestFSClient.requestUpload(containerId, uploadedFileName, false)
            smartDriveCommunicator.performOperation(
                UploadByUriOperation(requestUpload, contentUri, smartDriveCommunicator.accountId)
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        uploadDisposable = single.subscribe(
            { // on success
                val resultIntent = Intent()
                // The caller learns whether the upload went to the root container or to another
                // folder.
                val objectType = if (ContainerHelper.isRoot(containerId))
                    "rootfolder"
                else
                    "customfolder"

                resultIntent.putExtra(KEY_FOLDER_TYPE, objectType)

                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            },
            { throwable -> // on exception
                Timber.e(throwable, "Error when uploading to cloud by uri")
                val resultIntent = Intent()
                // The failure is reduced to an int error type, and RESULT_FIRST_USER tells the
                // caller it failed, as opposed to succeeding or being cancelled.
                val slimErrorType: Int = BroadcastHelper.toSlimErrorType(throwable).intValue.toInt()
                resultIntent.putExtra(KEY_RESULT_ERROR, slimErrorType)

                setResult(Activity.RESULT_FIRST_USER, resultIntent)
                finish()
            })
    }

    override fun onDestroy() {
        // Disposing stops the callbacks from calling setResult and finish on a destroyed activity.
        uploadDisposable?.dispose()
        uploadDisposable = null
        super.onDestroy()
    }

    companion object {
        /**
         * These keys are the intent extras contract shared with the launching caller.
         */
        const val KEY_MODE = "key_mode"
        const val KEY_ACCOUNT_ID = "key_account_id"
        const val KEY_ANDROID_ACCOUNT = "key_android_account"
        const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"
        const val KEY_UPLOADED_FILE_NAME = "key_uploaded_file_name"
        const val KEY_UPLOADED_FILE_ID = "key_uploaded_file_id"
        const val KEY_UPLOADED_FILE_URI = "key_uploaded_file_uri"
        const val KEY_FOLDER_TYPE = "key_folder_type"
        const val KEY_RESULT_RESOURCE_KEY = "key_result_resource_key"
        const val KEY_RESULT_NAME = "key_result_name"
        const val KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url"
        const val KEY_RESULT_FILE_SIZE = "key_result_file_size"
        const val KEY_RESULT_ERROR = "key_result_error"

        /**
         * Only the two attachment modes are handled, and MODE_UNKNOWN is what an intent without a
         * mode yields.
         */
        const val MODE_UNKNOWN = 0
        const val MODE_DOWNLOAD_AS_CLOUD_ATTACHMENT = 666
        const val MODE_UPLOAD_AS_CLOUD_ATTACHMENT = 777

        private const val FileInsertOrSelectFragment = "FileInsertOrSelectFragment"
    }
}
