/*
 * View holder for mail list header rows; bind ignores the item, the action mode and the size
 * limit, so the inflated header layout stays unchanged.
 */
package com.meltarix.portal.ui.maillist.view.adapter;

import android.view.View;

import com.meltarix.portal.mail.maillist.data.MailListItem;

class MailListHeaderViewHolder extends MailListViewHolder {
    public MailListHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MailListItem listItem, boolean isActionMode, long maxSelectedMessageSizeInByte) {
        // Header rows bind no data.
    }
}
