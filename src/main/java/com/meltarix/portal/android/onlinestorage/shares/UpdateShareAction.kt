/*
 * RxJava Action that sends the given ShareDetail to the selected account's REST client as a share
 * update, throwing if no account is selected.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail

import io.reactivex.functions.Action

class UpdateShareAction(
    private val repository: SharesRepository,
    private val shareDetail: ShareDetail
) : Action {
    override fun run() {
        repository.onlineStorageAccountManager.selectedAccount!!.restFsClient
                .performUpdateShare(shareDetail)
    }
}
