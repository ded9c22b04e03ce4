package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult

/**
 * Handle the [resourceNameDialogResult] that the user will have as a result of the dialog prompting him for a new name.
 */
internal suspend fun handleResourceNameDialogResult(
    model: ExplorerViewModel,
    resourceNameDialogResult: ResourceNameDialogResult
) {
    // An Error result starts no rename or create. It is only passed to renameError.
    when (resourceNameDialogResult) {
        is ResourceNameDialogResult.SuccessRenaming -> model.rename(
            resourceNameDialogResult.resourceToRename,
            resourceNameDialogResult.newName
        )
        is ResourceNameDialogResult.Error -> model.renameError.setValue(resourceNameDialogResult.error)
        is ResourceNameDialogResult.SuccessCreating -> model.createFolder(resourceNameDialogResult.newName)
    }
}
