/*
 * Opens the onboarding screen from a PCL link. A call needing an ID but lacking one is dropped
 * with a warning. Otherwise the intent gets the link extras and every query parameter, then goes
 * to the callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity

import timber.log.Timber

class SmartInboxOnBoardingPclAction(private val context: Context) : OnPclAction {
    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(context, OnboardingActivity::class.java)
        if (isPclIdMandatory && pclId == null) {
            Timber.w("PCL ID was required but not set")
            return
        }

        // The campaign is stored under info.layer.pcl.campaign. The raw campaign key is still
        // copied by the loop below, since that name is not yet an extra.
        val campaign = uri.getQueryParameter("campaign")
        val parameters = uri.queryParameterNames
        intent.putExtra("do.not.open.tab", "do.not.open.tab")
        // SINGLE_TOP delivers the intent to an onboarding instance already on top instead of
        // stacking a new one.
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
