/*
 * Callback for mail updates: inside safeLaunch it stores the new mail on the view model, then
 * refreshes the body from it.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail

internal class SubscribeToMailUpdatesHandler(
    private val model: MailViewFragmentViewModel
) : (Mail) -> Unit {
    override fun invoke(mail: Mail) {
        model.safeLaunch {
            model.currentMail = mail
            model.fetchTextBodyAndSetMailBodyItem(mail)
        }
    }
}
