/*
 * Opens a tapped draft in the mail composer by building a compose intent from the item's account
 * and draft id and starting it from the calling activity.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import android.app.Activity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor

class DraftListItemClickExecutor(private val mailComposeStarter: MailComposeStarter) :
    MailListItemClickExecutor {
    /**
     * Only the item's accountId and id are used; folderType, launcher and recipientSyncSuggestions
     * are ignored, so every draft opens the same way.
     */
    override fun openItem(activity: Activity, folderType: FolderType, item: MailListContentItem, launcher: IapLauncher, recipientSyncSuggestions: Set<MailFilter>) {
        activity.startActivity(
            mailComposeStarter.createComposeIntent(
                context = activity,
                accountId = item.accountId,
                draftId = item.id
            )
        )
    }
}
