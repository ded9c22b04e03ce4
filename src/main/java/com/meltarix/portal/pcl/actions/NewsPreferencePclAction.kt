/*
 * Opens the news preference screen for a PCL link. A missing required ID aborts with a warning.
 * Otherwise the intent gets the link action, the campaign, the ID and the query parameters, and is
 * started by the callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.pcl.MailPCLActionExecutor

import timber.log.Timber

class NewsPreferencePclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, NewsPreferenceActivity::class.java)
        // An aborted call never reaches the callback.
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

        // Each parameter name is handled once, with the first value getQueryParameter finds. For
        // ?tag=a&tag=b only tag=a is added. A query key equal to info.layer.pcl.id is copied only
        // when pclId was null.
        parameters.filterNot { intent.hasExtra(it) }.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }

        callback.startActivityIntent(intent)
    }
}
