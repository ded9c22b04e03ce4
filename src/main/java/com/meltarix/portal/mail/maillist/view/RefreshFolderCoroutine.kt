/*
 * Resolves the folder's account, then lets fixInvalidFolderOrAccount supply a valid account and
 * folder. On the background dispatcher, it fetches that folder's inbox ads and then asks the
 * module adapter to refresh it. Failures in that job are logged rather than thrown, and this
 * function does not wait for the job.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun MailListFragmentViewModel.refreshFolder(
    folder: Folder,
    showRefreshIndicator: Boolean = false
) {
    // A folder of no known account is taken as one of the account shown.
    val accountId = mailListRepo.getAccountIdOfFolder(folder) ?: this.accountId
    fixInvalidFolderOrAccount(accountId, folder) { validAccountId, validFolder ->
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error while retrieving ads for folder: $validFolder on demand")
        }
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            retrieveInboxAdsForFolderTypeOnDemand(validAccountId, validFolder)

            // The manual-refresh and load-more indicators are raised only on request, before the
            // refresh starts.
            if (showRefreshIndicator) {
                _isManualRefreshFlow.value = true
                _showLoadMoreMailsLoadingIndicator.value = true
                mailListRepo.updateFolderIsRefreshing(validFolder)
            }
            mailListModuleAdapter.refreshFolder(validAccountId, validFolder)
        }
    }
}
