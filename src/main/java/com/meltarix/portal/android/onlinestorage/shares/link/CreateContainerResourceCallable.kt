/*
 * Creates a folder named folderName inside the folder the view model is currently navigated to,
 * addressed through the external share's owner id, hash and PIN.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import java.util.concurrent.Callable

internal class CreateContainerResourceCallable(
    private val viewModel: ExternalShareViewModel,
    private val folderName: String
) : Callable<Unit> {

    override fun call() {
        with(viewModel) {
            // Requires a non-null navigationManager, because the !! throws otherwise.
            externalShareNetworkRequest.createContainerResource(
                viewModel.shareContext.externalShareContext.ownerId,
                viewModel.shareContext.externalShareContext.shareHash,
                navigationManager!!.currentNavigationSegment.resource.resourceId,
                folderName,
                viewModel.shareContext.pin
            )
        }
    }
}
