/*
 * Base view holder for mail list rows. Subclasses render a MailListItem in bind, given a folder
 * update and optional contact badge animation details; disposeResources does nothing here.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails

abstract class MailListViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails?
    )

    fun disposeResources() {
        // nothing to clean up here
    }
}
