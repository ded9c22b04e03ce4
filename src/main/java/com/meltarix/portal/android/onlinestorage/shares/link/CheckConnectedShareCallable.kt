/*
 * Runs on an io thread after a share lookup reports not found. If the share is still stored as
 * connected, it posts NOT_FOUND_CONNECTED, deletes that connection on the selected account and
 * announces the change on the event bus. Otherwise it posts plain NOT_FOUND.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import java.util.concurrent.Callable

internal class CheckConnectedShareCallable(private val model: ExternalShareViewModel) : Callable<Unit> {
    override fun call() {
        val connectedShare = model.connectedSharesRepository.findConnectedShare(model.shareContext.externalShareContext)
        if (connectedShare != null) {
            model.shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND_CONNECTED)
            deleteConnectedShare()
        } else {
            model.shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND)
        }
    }

    private fun deleteConnectedShare() {
        val shareId = model.shareContext.externalShareContext.shareHash
        // This throws if no account is selected, and so does a failed delete.
        // CheckConnectedShareErrorHandler then replaces the NOT_FOUND_CONNECTED posted above with
        // NOT_FOUND.
        val accountToDeleteFrom = model.connectedSharesRepository.onlineStorageAccountManager.selectedAccount!!
        accountToDeleteFrom.restFsClient.performDeleteConnectedShares(shareId)
        model.externalShareAlteredEventBus.bus.onNext(
            ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED)
        )
    }
}
