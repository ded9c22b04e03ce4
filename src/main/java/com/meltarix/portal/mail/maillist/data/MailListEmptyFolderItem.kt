/*
 * Mail-list row for an empty folder; hideEmptyButton starts false.
 */
package com.meltarix.portal.mail.maillist.data

class MailListEmptyFolderItem(id: Long, isSelected: Boolean) : MailListItem(id, isSelected) {
    var hideEmptyButton = false
}
