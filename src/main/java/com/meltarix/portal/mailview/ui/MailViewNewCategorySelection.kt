/*
 * Hands the chosen smart folder type to newCategorySelected in a view model scope coroutine, so
 * callers return immediately.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.launch

internal fun MailViewFragmentViewModel.onNewCategorySelected(smartFolderType: FolderType.SmartFolder) {
    viewModelScope.launch { newCategorySelected(smartFolderType) }
}
