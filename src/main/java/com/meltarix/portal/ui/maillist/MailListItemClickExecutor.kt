package com.meltarix.portal.ui.maillist

import android.app.Activity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Responsible for the action executed when the user clicks a mail.
 */
interface MailListItemClickExecutor {
    /**
     * allFilters are the mail filters of the list the item was clicked in; a mail opens with their
     * names.
     */
    fun openItem(
        activity: Activity,
        folderType: FolderType,
        item: MailListContentItem,
        iapLauncher: IapLauncher,
        allFilters: Set<MailFilter>,
    )
}
