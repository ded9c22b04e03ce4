/*
 * Records a visit to a folder for the view model's current account.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.model.Folder

internal suspend fun ShoppingListViewModel.updateFolderLastVisitDate(folder: Folder) {
    folderLastVisitDateUpdater.update(accountId, folder)
}
