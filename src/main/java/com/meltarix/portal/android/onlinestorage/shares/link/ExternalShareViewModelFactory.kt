/*
 * Builds an ExternalShareViewModel from the dependencies held in its constructor, for use with
 * ViewModelProvider. create ignores the requested modelClass and always returns that view model,
 * cast unchecked to T. Each call to create builds a new instance that shares the same injected
 * collaborators.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

internal class ExternalShareViewModelFactory(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareInfoEditor: ExternalShareContextProvider,
    private val sorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so asking for another class still compiles, and the
     * ClassCastException only appears where the caller uses the result as that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are passed by position in constructor order, so reordering either parameter
        // list must be mirrored in the other.
        return ExternalShareViewModel(
            externalShareNetworkRequest,
            transferHelper,
            externalShareInfoEditor,
            sorter,
            externalShareAlteredEventBus,
            resourceNameDialogEventBus,
            confirmationDialogEventBus,
            connectedSharesRepository,
            resourceOpenerDecider) as T
    }
}
