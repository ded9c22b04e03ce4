/*
 * Decides whether a PCL message that links to the in-app purchase landing page may be shown. Each
 * action string is parsed as a URI, and only actions whose host is the IAP action are checked. For
 * those, the entry point is read from the query string and passed to the IAP wrapper. PayMail
 * customers are never offered the upsell. isInvalidIapPcl applies these checks only to messages
 * that contain at least one IAP action.
 */
package com.meltarix.portal.pcl

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import java.util.Locale

class IapPclValidator(
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper
) {
    /**
     * The host is uppercased before comparing, so "iap_landing_page" also matches. A URI without a
     * host, such as Uri.EMPTY, gives null and never counts as an IAP action.
     */
    private val Uri.isIapAction get() = IAP_ACTION == this.host?.uppercase(Locale.ROOT)
    /**
     * PCL can only be upsold to non-PayMail customers when the entry points of both actions are available.
     */
    suspend fun canUpsell(message: PCLMessage): Boolean {
        if (payMailManager.isPayMailCustomer()) {
            return false
        }
        return isAvailableForAction(message.firstAction) && isAvailableForAction(message.secondAction)
    }

    private suspend fun isAvailableForAction(action: String?): Boolean {
        val href = if (action.isNullOrEmpty()) Uri.EMPTY else Uri.parse(action)

        /* Only handling IAP action here */
        if (!href.isIapAction) {
            // Non-IAP actions, including empty ones, count as available so they never block the
            // other action.
            return true
        }

        return href.getQueryParameter(INAPP_ENTRY_POINT_KEY)?.let { iapWrapper.isEntryPointAvailable(it) } ?: false
    }

    suspend fun isInvalidIapPcl(message: PCLMessage): Boolean {
        val firstAction = if (message.firstAction.isNullOrEmpty()) Uri.EMPTY else Uri.parse(message.firstAction)
        val secondAction = if (message.secondAction.isNullOrEmpty()) Uri.EMPTY else Uri.parse(message.secondAction)

        // Messages with no IAP action are never treated as invalid, whatever the PayMail status.
        if (!firstAction.isIapAction && !secondAction.isIapAction) {
            return false
        }

        return !canUpsell(message)
    }

    companion object {
        private const val INAPP_ENTRY_POINT_KEY = "entrypoint"
        private const val IAP_ACTION = "IAP_LANDING_PAGE"
    }
}
