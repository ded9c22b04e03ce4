/*
 * These are the outcomes the name dialog posts on its event bus: a checked name to create or
 * rename with, or the error that stopped it.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class ResourceNameDialogResult {
    data class SuccessCreating(val newName: String) : ResourceNameDialogResult()
    data class SuccessRenaming(val resourceToRename: Resource, val newName: String) : ResourceNameDialogResult()
    data class Error(val error: ResourceNameError) : ResourceNameDialogResult()
}
