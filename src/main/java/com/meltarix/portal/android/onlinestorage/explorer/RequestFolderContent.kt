/*
 * Starts a container sync of the folder; null when no account or client is selected.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal fun ExplorerRepository.requestFolderContent(folderId: String) =
    accountManager.selectedAccount?.restFsClient?.performContainerSync(folderId, "")
