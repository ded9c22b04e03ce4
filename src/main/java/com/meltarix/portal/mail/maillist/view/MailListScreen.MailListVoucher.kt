package com.meltarix.portal.mail.maillist.view

/**
 * Nothing here rejects a zero or negative remainingDays.
 */
data class MailListVoucher(
    val description: String,
    val voucherCode: String,
    val remainingDays: Int
) : MailListAttachment
