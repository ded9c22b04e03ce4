/*
 * Updates the PCl state for a folder type and account on backgroundDispatcher in the view model's
 * scope, without blocking the caller.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun MailListFragmentViewModel.refreshPCl(folderType: FolderType?, accountId: Long) {
    viewModelScope.launch(backgroundDispatcher) {
        updatePclState(folderType, accountId)
    }
    // Runs as soon as launch returns, so it can be logged before updatePclState finishes.
    Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
}
