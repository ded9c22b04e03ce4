/*
 * A do-nothing drawer manager for previews: the defaults give a null selected account and flows
 * that finish without emitting, and every setter ignores its input.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Each flow can be overridden to feed preview data; the calls below never change them.
 */
class NavigationDrawerManagerForPreview(
    override val selectedAccountFlow: StateFlow<Account?> = MutableStateFlow(null),
    override val categoriesModeFlow: Flow<CategoriesMode> = flow {},
    override val selectedFolderFlow: Flow<Folder> = flow {}
) : NavigationDrawerManagerInterface {
    override fun setSelectedAccount(accountId: Long) {
        // no-op
    }

    override fun setSelectedAccountByUuid(accountUuid: String) {
        // no-op
    }

    override fun setSelectedFolder(folder: Folder) {
        // no-op
    }

    override fun clearNavDrawer() {
        // no-op
    }

    // Returns at once without setting any categories mode.
    override suspend fun determineCategoriesMode(
        currentAccountId: Long,
        ignoreInvalidFolder: Boolean
    ) {
        // no-op
    }
}
