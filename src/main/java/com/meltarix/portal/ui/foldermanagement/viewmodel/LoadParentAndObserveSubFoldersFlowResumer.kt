package com.meltarix.portal.ui.foldermanagement.viewmodel

// Re-enters loadParentAndObserveSubFoldersFlow when its coroutine is resumed; the id argument is not used on resume
internal suspend inline fun FolderManagementViewModel.loadParentAndObserveSubFoldersFlowFromStart() = loadParentAndObserveSubFoldersFlow(0)
