/*
 * Launches the general settings screen for a PCL link. It rejects calls that lack a required ID,
 * then marks the intent as a link and carries over the campaign, the ID and the query string
 * before asking the callback to start it.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity

import timber.log.Timber

class GeneralSettingsPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, GeneralSettingsActivity::class.java)
        // Returning here leaves the callback untouched, so the caller sees no activity start.
        if (isPclIdMandatory && pclId == null) {
            Timber.w("PCL ID was required but not set")
            return
        }

        val campaign = uri.getQueryParameter("campaign")
        val parameters = uri.queryParameterNames
        intent.putExtra("do.not.open.tab", "do.not.open.tab")
        // SINGLE_TOP lets an instance already on top receive this intent instead of a second copy
        // being stacked.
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
