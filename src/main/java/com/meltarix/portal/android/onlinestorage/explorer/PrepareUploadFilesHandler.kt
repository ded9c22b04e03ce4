/*
 * Shows the view-less fragment that prepares files for upload, with the payload's account, target
 * folder, URIs and two flags as arguments. Any fragment already registered under the same tag is
 * removed first, and pending transactions run at once, so the new one starts fresh with new
 * arguments. Both commits allow state loss, so they go ahead even after the host's state has been
 * saved.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.net.Uri
import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment

internal class PrepareUploadFilesHandler(private val fragment: ExplorerFragment) :
    (ExplorerViewModel.UploadPayload) -> Unit {
    override fun invoke(payload: ExplorerViewModel.UploadPayload) {
        val childFragmentManager = fragment.getChildFragmentManager()
        val accountId = payload.accountId
        val parentKey = payload.targetFolderResourceId
        val uploadUris = payload.uris
        val shouldCloseActivity = payload.dialogShouldCloseActivity
        val sharedFromAnotherApp = payload.sharedFromAnotherApp

        val prepareFilesToUploadFragment =
            childFragmentManager.findFragmentByTag("PrepareFilesToUploadFragment") as PrepareFilesToUploadFragment?
        if (prepareFilesToUploadFragment != null) {
            // remove existing one.
            childFragmentManager.beginTransaction()
                .remove(prepareFilesToUploadFragment)
                .commitAllowingStateLoss()
            // Runs the removal now, so that the tag is free before the new fragment is added.
            childFragmentManager.executePendingTransactions()
        }

        val newPrepareFilesToUploadFragment = PrepareFilesToUploadFragment()
        val args = Bundle()
        args.putParcelable("KEY_ACCOUNT_ID", accountId)
        args.putString("KEY_PARENT_KEY", parentKey)
        // Copied into an ArrayList because a Bundle stores parcelable lists only as ArrayList.
        val urisList = ArrayList<Uri>(uploadUris)
        args.putParcelableArrayList("KEY_URIS", urisList)
        args.putBoolean("KEY_SHOULD_CLOSE_ACTIVITY", shouldCloseActivity)
        args.putBoolean("KEY_SHARED_FROM_ANOTHER_APP", sharedFromAnotherApp)
        newPrepareFilesToUploadFragment.setArguments(args)
        // Retained so that the instance survives configuration changes while it prepares the
        // files.
        newPrepareFilesToUploadFragment.setRetainInstance(true)
        childFragmentManager.beginTransaction()
            .add(newPrepareFilesToUploadFragment, "PrepareFilesToUploadFragment")
            .commitAllowingStateLoss()
    }
}
