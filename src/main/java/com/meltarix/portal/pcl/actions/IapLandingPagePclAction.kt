package com.meltarix.portal.pcl.actions

import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor

import timber.log.Timber

/**
 * PCL action which takes care of opening the landing page for the IAPs flow.
 */
class IapLandingPagePclAction : OnPclAction {
    /**
     * pclId and isPclIdMandatory are ignored, so the purchase screen opens for any link.
     */
    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        Timber.v("Started action with uri %s", uri)

        // A link without an entrypoint parameter reports its source as "NONE".
        val entrypoint = uri.getQueryParameter("entrypoint")
        callback.startInAppPurchaseActivity(null, entrypoint ?: "NONE", null)
    }

}
