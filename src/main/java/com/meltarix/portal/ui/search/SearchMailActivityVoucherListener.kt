/*
 * Forwards a voucher click to the mail list view model as a Voucher click event; a non-String
 * argument makes the cast throw.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel

import kotlin.Unit

class SearchMailActivityVoucherListener(private val activity: SearchMailActivity) : (Any) -> Unit {
    override fun invoke(voucher: Any) {
        voucher as String
        activity.mailListComposeViewModel._clickEvents.tryEmit(MailListComposeViewModel.ClickEvent.Voucher(voucher))
    }
}
