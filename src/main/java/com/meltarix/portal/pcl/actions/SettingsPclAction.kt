/*
 * Starts the settings screen for a PCL link. It refuses when a required ID is absent, then
 * attaches the link action, campaign, ID and all query parameters to the intent and lets the
 * callback start it.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.settings.SettingsActivity

import timber.log.Timber

class SettingsPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, SettingsActivity::class.java)
        // On a missing required ID only a warning is logged, and the method ends without starting
        // anything.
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

        // Only names not yet present are copied, so do.not.open.tab cannot be replaced from the
        // link.
        parameters.filterNot { intent.hasExtra(it) }.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }

        callback.startActivityIntent(intent)
    }
}
