package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlinx.coroutines.flow.Flow

/**
 * The folders and quota the navigation drawer shows.
 */
interface NavigationDrawerRepo {
    fun getQuota(account: Account): MailAccountQuota?

    /** The unified account's one inbox row, counting the unread mails of all inboxes. */
    fun observeUnifiedInboxFoldersFlow(): Flow<List<NavigationDrawerFolderRepresentation>>

    /** The account's folders and categories, less the smart folders in [hiddenFolders]. */
    fun observeFoldersFlow(
        accountUuid: String,
        oneInboxActive: Boolean,
        hiddenFolders: Set<FolderType.SmartFolder>,
    ): Flow<List<NavigationDrawerFolderRepresentation>>
}
