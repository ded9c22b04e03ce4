/*
 * RxJava Action that deletes one resource's share, under its parent, through the selected
 * account's REST client; with no selected account the !! throws.
 */
package com.meltarix.portal.android.onlinestorage.shares

import io.reactivex.functions.Action

class DeleteShareAction(
    private val repository: SharesRepository,
    private val resourceId: String,
    private val parentResourceId: String
) : Action {
    override fun run() {
        repository.onlineStorageAccountManager.selectedAccount!!.restFsClient
                .performDeleteShare(resourceId, parentResourceId)
    }
}
