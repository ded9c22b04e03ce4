package com.meltarix.portal.mail.maillist.view

/**
 * Sealed marker; MailListFile and MailListVoucher are its shown implementations.
 */
sealed interface MailListAttachment
