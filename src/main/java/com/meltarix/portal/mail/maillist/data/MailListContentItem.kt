package com.meltarix.portal.mail.maillist.data

/**
 * A row of the mail list that stands for content of an account's folder: a mail or an ad placed
 * among the mails. Mails may lack a uuid and a mail type; ad rows always carry both.
 */
interface MailListContentItem {
    val id: Long
    val uuid: String?
    val accountId: Long
    val folderId: Long
    val mailType: String?
}
