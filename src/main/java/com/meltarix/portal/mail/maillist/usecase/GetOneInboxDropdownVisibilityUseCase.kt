package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.OneInboxRepository

/**
 * Tells whether the OneInbox dropdown of the mail list title is shown, from the accounts' OneInbox
 * states (see OneInboxDropdownVisibilityMapper).
 */
class GetOneInboxDropdownVisibilityUseCase(
    val oneInboxRepository: OneInboxRepository,
)
