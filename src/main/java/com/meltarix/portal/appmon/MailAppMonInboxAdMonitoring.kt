/*
 * Implements InboxAdMonitoring by sending the matching monitoring event through MailAppMonProxy.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.ads.contract.InboxAdMonitoring

class MailAppMonInboxAdMonitoring(
    private val mailAppMonProxy: MailAppMonProxy
) : InboxAdMonitoring {
    override fun reportInboxAdHiddenWhileCopying() {
        mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_HIDDEN_WHILE_COPYING)
    }
}
