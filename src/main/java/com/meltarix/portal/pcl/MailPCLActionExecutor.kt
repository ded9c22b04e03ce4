/*
 * Runs PCL action URIs by finding a handler in PCLActions, keyed by the uppercased URI host. The
 * callback and PCL id are held as mutable state and must be set before executeAction is used.
 * Without a callback nothing runs. The id passed on is whatever setPclId last stored, or null if
 * it was never called. The analytics hooks are deliberately empty.
 */
package com.meltarix.portal.pcl

import android.content.Intent
import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.pcl.actions.PCLActions
import com.meltarix.portal.ui.PCLActionHandler
import java.util.Locale

/**
 * Mail implementation of a PCLActionExecutor.
 */
class MailPCLActionExecutor(private val pclActions: PCLActions) : PCLActionExecutor {
    private var pclActionExecutorCallback: PCLActionHandler? = null
    private var pclId: String? = null

    fun setPclActionExecutorCallback(pCLActionExecutorCallback: PCLActionHandler?) {
        pclActionExecutorCallback = pCLActionExecutorCallback
    }

    // we do not do any analytics for pcls
    override fun pclShown(pclMessage: PCLMessage) {}
    override fun pclClosed(pclMessage: PCLMessage) {}
    override fun actionClicked(pclMessage: PCLMessage) {}

    override fun executeAction(uri: Uri): Boolean {
        val scheme = uri.scheme
        val targetAction = uri.host
        var executed = false
        if (targetAction != null) {
            // Locale.US keeps the uppercasing independent of the device language, so
            // "auto_upload_preference" still finds its key.
            val host = targetAction.uppercase(Locale.US)
            val action = pclActions.actionsMap[host]
            val callback = pclActionExecutorCallback
            // Only these three schemes are run. An "https" URI returns false even when its host is
            // registered.
            if (("action" == scheme || "module-intent" == scheme || "android-intent" == scheme)
                && host.isNotEmpty() && pclActions.actionsMap.containsKey(host)
                && action != null && callback != null
            ) {
                // The third argument is true only for the AUTO_UPLOAD_PREFERENCE host.
                action.execute(
                    uri,
                    pclId,
                    AUTO_UPLOAD_ACTION == host,
                    callback
                )
                // Reports true only when a handler was actually invoked. Any unmatched condition
                // leaves it false.
                executed = true
            }
        }
        return executed
    }

    interface PCLActionExecutorCallback {
        fun startActivityIntent(intent: Intent)

        // Opens the page in a custom tab
        fun startCustomTabs(uri: Uri)

        @Deprecated("")
        fun startInAppPurchaseActivity(productId: Long?, productName: String?, amount: Int?)
    }

    /**
     * The id is kept until it is replaced, so later actions are tagged with the most recently
     * loaded message.
     */
    fun setPclId(pclId: String) {
        this.pclId = pclId
    }

    companion object {
        private const val AUTO_UPLOAD_ACTION = "AUTO_UPLOAD_PREFERENCE"
    }
}
