/*
 * Checks whether an in-house or Google ad item already sits near a given position in the mail
 * list.
 */
package com.meltarix.portal.android.mail.advertising.presentation.helper

import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.mail.maillist.data.MailListContentItem

fun isThereAdItemAroundIndex(mailList: ArrayList<MailListContentItem>, index: Int, range: Int): Boolean {
    if (mailList.isEmpty() || mailList.indices.contains(index) != true || range <= 0) {
        return false
    }
    val startIndex = if ((index - range) < 0) 0 else index - range
    val endIndex = if ((index + range) > mailList.size) mailList.size else index + range
    // The window starts inclusive and ends exclusive, so index 5 with range 2 checks items 3 to 6,
    // while index 1 clamps the start to 0.
    return mailList.subList(startIndex, endIndex).any { it is InHouseAd || it is GoogleAd }
}
