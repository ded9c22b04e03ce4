/*
 * Publishes smart-header data for a mail item to smartHeaderInfoFlow. When smart actions apply to
 * the current account, it emits Loading and then the fetched actions; otherwise it emits NotLoaded
 * once.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.mailview.viewitem.MailViewItem
import java.util.Locale

internal suspend fun MailViewFragmentViewModel.showSmartInboxTeaser(
    item: MailViewItem,
    accountUid: String
) {
    val currentAccount = getAccount()
    // A missing account, or a null availability answer (via == true), counts as unavailable.
    val data = if (currentAccount != null &&
        moduleAdapter.isSmartActionsAvailableFor(currentAccount, item.smartHeaderType) == true
    ) {
        smartHeaderInfoFlow.emit(
            SmartHeaderFragmentData(
                mailViewItem = item,
                isMailFragmentVisible = isFragmentVisible,
                smartActionsResponse = Loading
            )
        )
        // Actions are requested in the default-locale language; a null result becomes NotLoaded.
        val language = Locale.getDefault().language
        SmartHeaderFragmentData(
            mailViewItem = item,
            isMailFragmentVisible = isFragmentVisible,
            smartActionsResponse = moduleAdapter
                .getSmartActions(accountUid, MailUriHelper.parseMailId(item.mailUid), language)
                ?: NotLoaded
        )
    } else {
        SmartHeaderFragmentData(
            mailViewItem = item,
            isMailFragmentVisible = isFragmentVisible,
            smartActionsResponse = NotLoaded
        )
    }
    smartHeaderInfoFlow.emit(data)
}
