/*
 * Asks the recategorization provider to move mail to the chosen smart folder, stores the resulting
 * folder type, and emits the whole result on the provider's flow.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.recategorization.RecategorizationResult
import com.meltarix.portal.android.mail.types.FolderType
import timber.log.Timber

suspend fun MailViewFragmentViewModel.newCategorySelected(folderType: FolderType.SmartFolder) {
    Timber.d("New category selected: $folderType")
    val result = recategorizationProvider.recategorizeMail(
        targetCategory = folderType
    )

    // Any result other than Success clears the stored type to null.
    recategorizationProvider.newSmartFolderType = (result as? RecategorizationResult.Success)
        ?.newFolderType
    recategorizationProvider._newSmartFolderTypeFlow.tryEmit(value = result)
}
