/*
 * Sends a stored file to a chosen app. When a local file exists for the selected account, it
 * launches a share intent at the app's component and finishes the activity. Otherwise, once the
 * connection check passes, it prepares an external download into the module cache and shows a
 * download progress dialog that targets the same component.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

class SendFileToAppHandler(val fragment: SharingPickerDialogFragment) : (Pair<Resource, PickerItem.AppItem>) -> Unit {

    override fun invoke(pair: Pair<Resource, PickerItem.AppItem>) {
        val resource = pair.first
        val appItem = pair.second
        // A local copy is handed to the app directly, otherwise the file is downloaded first
        if (FileUtils.getFileForUri(fragment.fileHandler.onlineStorageAccountManager.selectedAccountId, resource) != null) {
            // The intent carries the view model's resource and the fragment's account id, while
            // the local-file check above used the pair's resource.
            fragment.openLaunchActivityForFileExport(
                OpenResourceState.LaunchShareIntent(
                    fragment.viewModel.resource,
                    ComponentName(appItem.packageName, appItem.className),
                    fragment.accountId
                )
            )
            fragment.requireActivity().finish()
        } else if (fragment.connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
            val fileHandler = fragment.fileHandler
            val activity = fragment.requireActivity()
            val fileOpenScreen = fragment.fileOpenScreen
            val componentName = ComponentName(appItem.packageName, appItem.className)
            // Throws NullPointerException for a resource without a parent id, and does so before
            // the account check.
            val parentResourceId = resource.parentResourceId!!
            val selectedAccountId = fileHandler.onlineStorageAccountManager.selectedAccountId
            // With no selected account nothing further happens after the connection check: no
            // download starts and no dialog appears.
            if (selectedAccountId != null) {
                val cacheFile = SmartDriveFileUtils.getCacheFile(
                    FileUtils.getDirectories().moduleCacheDir,
                    selectedAccountId,
                    resource
                )
                // The download is initialized before the dialog is shown, with the cache file as
                // target and the parent id as key.
                fileHandler.externalDownload.initialize(activity, accountId = selectedAccountId, targetFile = cacheFile, parentResourceKey = parentResourceId, selectableItem = resource)
                DownloadProgressDialogFragment.newInstance(
                    resource.name,
                    cacheFile,
                    resource,
                    emptyList<Resource>(),
                    componentName,
                    4,
                    fileOpenScreen
                ).show(activity.supportFragmentManager, "DownloadProgressDialogFragment")
            }
        }
    }
}
