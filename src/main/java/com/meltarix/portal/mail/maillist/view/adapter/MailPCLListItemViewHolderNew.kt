/*
 * A mail list row that shows a PCLMessage in the layout's PCLItemView instead of a MailListItem.
 * Callers must use bindPclMessage, because the inherited bind always throws. hideView hides the
 * inner item view.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails

class MailPCLListItemViewHolderNew(
    itemView: View,
    private val delegate: PCLActionDelegate,
    private val pclActionCallback: PCLActionCallback? = null
) : MailListViewHolderNew(itemView) {

    private val pclItemView: PCLItemView = itemView.findViewById(R.id.pcllistitem)

    override fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails?
    ) {
        // Always throws, so the adapter must send rows of this holder to bindPclMessage instead.
        throw NotImplementedError("You should not call bind in the MailPCLListItemViewHolder, but bindPclMessage()")
    }

    fun bindPclMessage(pclMessage: PCLMessage) {
        // Passes the constructor's delegate and the optional callback, which may be null, along
        // with the message.
        pclItemView.setPCLMessage(delegate, pclMessage, pclActionCallback)
    }

    fun hideView() {
        pclItemView.hide()
    }
}
