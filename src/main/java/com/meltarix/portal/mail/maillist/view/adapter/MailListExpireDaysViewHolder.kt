/*
 * Wraps an ExpireDaysHeaderView as a RecyclerView holder and attaches its change-expiry-date
 * listener once at creation; the holder has no bind method.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

class MailListExpireDaysViewHolder(
    val expireDaysHeaderView: ExpireDaysHeaderView,
    onChangeExpiryDateClickListener: ExpireDaysHeaderView.OnChangeExpiryDateClickListener,
) : RecyclerView.ViewHolder(expireDaysHeaderView) {
    init {
        expireDaysHeaderView.setOnChangeExpiryDateClickListener(onChangeExpiryDateClickListener)
    }
}
