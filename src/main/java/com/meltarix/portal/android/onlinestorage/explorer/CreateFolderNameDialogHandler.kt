/*
 * Opens the shared resource-name dialog to ask for a new folder's name. The Void? argument is
 * ignored, so any trigger simply shows the dialog under a fixed tag in the child fragment manager.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

internal class CreateFolderNameDialogHandler(
    private val fragment: ExplorerFragment,
    private val model: ExplorerViewModel,
) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        val resourceNameDialog = ResourceNameDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", fragment.requireContext().getString(R.string.cloud_enter_folder_name))
                // The view model's event tag gives the dialog the channel on which it reports the
                // entered name back.
                putString("event_tag", model.dialogEventBusTag)
            }
        }
        resourceNameDialog.show(fragment.childFragmentManager, "ResourceNameDialogFragment")
    }
}
