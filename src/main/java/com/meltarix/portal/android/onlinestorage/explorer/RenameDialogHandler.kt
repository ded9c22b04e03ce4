/*
 * Opens the shared resource-name dialog with the rename title, passing the selected resource so
 * the dialog knows the current name; the result comes back through the view model's event tag.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

internal class RenameDialogHandler(
    private val fragment: ExplorerFragment,
    private val model: ExplorerViewModel,
) : (Resource) -> Unit {
    override fun invoke(selectedResource: Resource) {
        val resourceNameDialog = ResourceNameDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", fragment.requireContext().getString(R.string.cloud_rename))
                putString("event_tag", model.dialogEventBusTag)
                // The whole resource is stored under the old_name key, not just its name string.
                putParcelable("old_name", selectedResource)
            }
        }
        resourceNameDialog.show(fragment.childFragmentManager, "ResourceNameDialogFragment")
    }
}
