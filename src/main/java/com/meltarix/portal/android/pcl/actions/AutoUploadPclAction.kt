/*
 * Turns a campaign link into an Intent for the photo-backup activation screen and passes it to the
 * executor callback to start. The intent carries a fixed action, the single-top flag, a marker
 * extra, the campaign title and id when present, and every query parameter of the link as a string
 * extra.
 */
package com.meltarix.portal.android.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.pcl.actions.OnPclAction

class AutoUploadPclAction(
    private val context: Context,
) : OnPclAction {

    override fun execute(
        campaignUri: Uri,
        campaignId: String?,
        fail: Boolean,
        executorCallback: MailPCLActionExecutor.PCLActionExecutorCallback,
    ) {
        val intent = Intent(context, PhotoBackupActivationActivity::class.java)

        // With fail set, a null campaignId throws instead of opening the screen. With fail false,
        // a null id only leaves out the id extra.
        if (fail && campaignId == null) {
            throw IllegalArgumentException("PCL ID was required but not set")
        } else {
            val campaignTitle = campaignUri.getQueryParameter("campaign")
            val parameterNames = campaignUri.queryParameterNames

            intent.action = "info.layer.link"
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("do.not.open.tab", "do.not.open.tab")

            campaignTitle?.let { intent.putExtra("info.layer.pcl.campaign", it) }
            campaignId?.let { intent.putExtra("info.layer.pcl.id", it) }
            // Query keys are written after the named extras, so a key spelled the same as one of
            // them overwrites it.
            parameterNames.forEach { key ->
                intent.putExtra(key, campaignUri.getQueryParameter(key))
            }

            executorCallback.startActivityIntent(intent)
        }
    }
}
