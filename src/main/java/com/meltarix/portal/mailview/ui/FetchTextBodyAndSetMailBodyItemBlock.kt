/*
 * Loads a mail's plain text body through the module adapter and posts exactly one MailBodyItem to
 * the view model's body LiveData.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.mailview.viewitem.MailBodyItem

internal suspend fun MailViewFragmentViewModel.fetchTextBodyAndSetMailBodyItemBlock(currentMail: Mail) {
    val data = (_mailBodyItem)
    val moduleAdapter = moduleAdapter
    val mail = currentMail
    // A null body is treated as empty text.
    val mailTextBody = moduleAdapter.getMailTextBody(mail.id) ?: ""
    // Whitespace-only text fails this check: textBodyDownloaded 3 then posts code 0, any other
    // value posts 4; non-blank text posts htmlified with 2.
    if (mailTextBody.trim { it <= ' ' }.isNotEmpty()) {
        data.postValue(MailBodyItem(null, moduleAdapter.htmlify(mailTextBody), 2))
    } else if (mail.textBodyDownloaded == 3) {
        data.postValue(MailBodyItem(null, null, 0))
    } else {
        data.postValue(MailBodyItem(null, null, 4))
    }
}
