package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.model.Folder

internal suspend inline fun ShoppingListViewModel.trackResumeOrders(currentFolder: Folder) {
    mailModuleTracker.apply {
        isLastFolderOrders = true
        // Only report a folder change when the tracked folder differs from the current one
        if (lastKnownFolder != currentFolder) {
            onFolderChange(currentFolder)
        }
    }
    // Tells the endless-scroll decider a resume happened, after folder tracking is done.
    endlessScrollDecider.afterOnResume = true
}
