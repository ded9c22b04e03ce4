package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import com.meltarix.portal.android.mail.types.FolderType
import kotlin.Function0

/*
    Provides the display name of the inbox folder for the given account
 */
class InboxNameLambda(private val model: NavigationDrawerViewModel, private val context: Context, private val accountId: Long) :
    Function0<String?> {
    override fun invoke(): String? {
        // Runs on every call without caching. The folder type is fixed to the IMAP inbox, and the
        // result may be null.
        return model.getWebDe3WayCheckedFolderName(context, accountId, FolderType.ImapFolder.Inbox)
    }
}
