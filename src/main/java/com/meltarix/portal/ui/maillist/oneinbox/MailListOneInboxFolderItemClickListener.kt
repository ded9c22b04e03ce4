/*
 * Forwards a click on a One Inbox folder row to the holder's item actions, passing the item that
 * was fixed when the listener was created; the clicked view is not used.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.view.View
import com.meltarix.portal.mail.maillist.data.MailListItem

internal class MailListOneInboxFolderItemClickListener(
    private val holder: MailListOneInboxFolderViewHolder,
    private val item: MailListItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.mailListItemActions.itemClicked(item)
    }
}
