package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap4Collector<T>(private val collector: FlowCollector<String?>, private val model: PhotoBackupActivationViewModel) :
    FlowCollector<T> {

    // Emits the login name of the account with the given id, or null if there is no such account.
    override suspend fun emit(value: T) {
        // A value that is not an AccountId fails this cast, so upstream must emit only account
        // ids.
        val account = model.accountManager.getAccount(value as AccountId)
        collector.emit(account?.loginName)
    }
}
