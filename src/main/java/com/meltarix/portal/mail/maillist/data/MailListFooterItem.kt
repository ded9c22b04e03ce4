/*
 * Footer row of the mail list, adding nothing to MailListItem.
 */
package com.meltarix.portal.mail.maillist.data

class MailListFooterItem(id: Long, isSelected: Boolean) : MailListItem(id, isSelected)
