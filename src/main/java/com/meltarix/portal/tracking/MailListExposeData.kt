/*
 * Carries mail list entries for exposure tracking, split into a plain mail list subtype and a
 * grouped orders list subtype.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking2.model.MailListInfo

sealed class MailListExposeData(val tracking2Info: List<MailListInfo>) {
    class MailListExpose(tracking2Info: List<MailListInfo>) : MailListExposeData(tracking2Info)
    class GroupedOrdersListExpose(tracking2Info: List<MailListInfo>) : MailListExposeData(tracking2Info)
}
