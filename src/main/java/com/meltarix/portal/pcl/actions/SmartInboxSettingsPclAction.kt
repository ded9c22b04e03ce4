/*
 * Opens the smart inbox settings overview for a PCL link. The intent is discarded if a required ID
 * is missing. Otherwise it is marked with the link action, campaign, ID and query parameters and
 * started through the callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity

import timber.log.Timber

class SmartInboxSettingsPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, SmartInboxSettingsOverviewActivity::class.java)
        // Returning here means the callback never learns of the call, and no screen appears.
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

        // Parameters named like the extras set above are skipped. For ?info.layer.pcl.id=9 with
        // pclId "5", the extra stays "5".
        parameters.filterNot { intent.hasExtra(it) }.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }

        callback.startActivityIntent(intent)
    }
}
