/*
 * Combines a mail list and per-account OneInbox states into the pair type that
 * SubscribeToOneInboxTabsUpdatesCollector receives.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.model.MailList

internal suspend fun oneInboxTabsStateFlow(
        mailList: MailList,
        oneInboxStates: Map<Long, OneInboxState>
) = Pair(mailList, oneInboxStates)
