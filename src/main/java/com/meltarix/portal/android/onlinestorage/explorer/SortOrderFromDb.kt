/*
 * Reads a folder's stored sort order, with NAME_DESC when no account, client or stored order
 * exists.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

internal fun ExplorerRepository.getSortOrderFromDB(folderId: String) =
    accountManager.selectedAccount?.restFsClient?.getCurrentSortOrder(folderId) ?: SortOrder.NAME_DESC
