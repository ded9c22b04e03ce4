/*
 * Builds an add-items intent from TargetOperationActivity for a list of content URIs and launches
 * it through the fragment's add-operation result launcher; requireContext needs the fragment to be
 * attached.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity

internal class AddItemsLaunchHandler(private val fragment: ExplorerFragment) : (List<Uri>) -> Unit {
    override fun invoke(it: List<Uri>) {
        fragment.addOperationActivityLauncher.launch(
            TargetOperationActivity.getAddIntent(
                fragment.requireContext(),
                it,
            )!!,
        )
    }
}
