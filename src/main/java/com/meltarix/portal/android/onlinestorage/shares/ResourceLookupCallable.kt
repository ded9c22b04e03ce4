/*
 * Callable that returns a resource from the local database, keyed by the selected account, and on
 * a miss syncs it from the server via its parent and reads the database again.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import java.util.concurrent.Callable

class ResourceLookupCallable(
    private val repository: SharesRepository,
    private val resourceId: String,
    private val parentResourceId: String
) : Callable<Resource?> {
    override fun call(): Resource? {
        val resourceHelper = repository.resourceHelper
        val onlineStorageAccountManager = repository.onlineStorageAccountManager
        val resourceOptional = Optional.ofNullable(
                resourceHelper.getResourceById(
                        onlineStorageAccountManager.selectedAccountId, resourceId))
        return if (resourceOptional.isPresent) {
            resourceOptional.value
        } else {
            // This throws if no account is selected, but only on a database miss.
            val selectedAccount = onlineStorageAccountManager.selectedAccount!!
            selectedAccount.restFsClient
                    .performResourceSync(parentResourceId, resourceId, null)

            // The sync's return value is ignored; the answer comes from a second database lookup,
            // which can still be null.
            repository.resourceHelper.getResourceById(onlineStorageAccountManager.selectedAccountId, resourceId)
        }
    }
}
