/*
 * Reacts to the stop-sharing confirmation dialog. On confirm, it asks the selected account's REST
 * client to delete the selected shares by share ID and parent ID. On confirm or cancel it then
 * clears the selection. Any other event leaves the selection as it is.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Observer

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment

class StopShareConfirmationObserver(val fragment: InternalSharesFragment) : Observer<ConfirmationDialogFragment.ConfirmationDialogEvent> {

    override fun onChanged(value: ConfirmationDialogFragment.ConfirmationDialogEvent) {
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == value) {
            val internalSharesViewModel = fragment.internalSharesViewModel
            val selectedResources = fragment.selectionTracker.getSelectedResources()
            val shareIds = ArrayList<String>()
            // Parent IDs go into a set. Example: three items in two folders give three share IDs
            // and two parent IDs.
            val parentIds = HashSet<String>()
            for (resource in selectedResources) {
                shareIds.add(resource.resourceId)
                parentIds.add(resource.parentResourceId)
            }
            // Throws if no account is selected.
            internalSharesViewModel.sharesRepository.onlineStorageAccountManager.selectedAccount!!.restFsClient.requestDeleteShares(shareIds, parentIds)
            // Clearing comes only after the IDs are copied out, because the tracker is the source
            // of the selected resources.
            fragment.deselectSelectedItems()
            return
        }
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED == value) {
            fragment.deselectSelectedItems()
        }
    }
}
