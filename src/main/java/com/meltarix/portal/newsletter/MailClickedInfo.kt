/*
 * Bundles the account, folder, message, date and UUID of one clicked mail.
 */
package com.meltarix.portal.newsletter

data class MailClickedInfo(
    val accountId: Long,
    val folderId: Long,
    val messageId: Long,
    val mailDate: Long,
    val mailUuid: String
)
