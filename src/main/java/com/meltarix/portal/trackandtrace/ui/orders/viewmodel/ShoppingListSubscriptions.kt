/*
 * Clears new flags for the folder, then keeps triggering orders UI updates while the account's
 * shopping mail changes.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Date

internal suspend fun ShoppingListViewModel.observeShoppingMailUpdates() {
    removeNewFlagsFor(accountId, folder.folderId)
    try {
        // With no account or no uuid, nothing is observed.
        getAccount()?.mUuid?.let { mailAccountId ->
            mailDatabase.mailDao().getShoppingMailUpdates(mailAccountId, FolderType.SmartFolder.Orders.name)
                .onEach { trackAndTraceRepo.genericOrderMetaDao.triggerUIUpdate(mailAccountId, Date()) }
                .collect()
        }
    } catch (e: Exception) {
        // Failures are only logged at debug level and not rethrown.
        Timber.d("Something went wrong in subscribing to shoppingMailItem changes")
    }
}
