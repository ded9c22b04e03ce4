/*
 * Opens the account settings screen from a PCL link. The intent is built first and dropped if a
 * required ID is missing. Otherwise it is tagged with the link action, campaign, ID and query
 * parameters, then started through the callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.preferences.AccountSettingsActivity

import timber.log.Timber

class AccountSettingsPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, AccountSettingsActivity::class.java)
        // When the ID is required but null, only a warning is logged and the callback is never
        // called, so nothing opens.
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

        // Copies each remaining query parameter under its own name and skips keys already set
        // above. For ?campaign=spring&ref=x this adds campaign=spring and ref=x beside
        // info.layer.pcl.campaign=spring.
        parameters.filterNot { intent.hasExtra(it) }.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }

        callback.startActivityIntent(intent)
    }
}
