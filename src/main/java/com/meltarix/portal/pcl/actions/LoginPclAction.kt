/*
 * Sends a PCL link to the login flow. It takes its base intent from LoginIntentHandler, stops if a
 * required ID is missing, adds the link extras and query parameters, and starts it through the
 * callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.login.LoginIntentHandler

import timber.log.Timber

class LoginPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent: Intent
        // Extras this intent already carries count as present in the filter below, so query
        // parameters with the same names cannot overwrite them.
        intent = LoginIntentHandler.getIntent(context)

        // Without a required ID the method logs a warning and returns before any callback call.
        if (isPclIdMandatory && pclId == null) {
            Timber.w("PCL ID was required but not set")
            return
        }

        val campaign = uri.getQueryParameter("campaign")
        val parameters = uri.queryParameterNames
        intent.putExtra("do.not.open.tab", "do.not.open.tab")
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = "info.layer.link"
        if (campaign != null) {
            intent.putExtra("info.layer.pcl.campaign", campaign)
        }

        if (pclId != null) {
            intent.putExtra("info.layer.pcl.id", pclId)
        }

        parameters.filterNot { intent.hasExtra(it) }.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }

        callback.startActivityIntent(intent)
    }
}
