package com.meltarix.portal.mail.maillist.data

/**
 * Mail list entry showing a SmartSearch AI answer.
 */
class MailListSmartSearchAnswerItem(val text: String, val title: String, val showDisclaimer: Boolean) :
    MailListItem(-66L, false)
