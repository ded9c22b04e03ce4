/*
 * Supplies the in-app purchase Cocos configuration: the bundle id comes from a string resource,
 * the endpoint from the constructor, and the context from the mail provider.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.mail.R

class IAPCocosConfiguration(
    private val context: Context,
    private val endpointUrl: String,
    private val mailCocosConfigProvider: MailCocosConfigProvider
) :
    CocosConfiguration {

    override fun getCocosBundleId(): String {
        return context.getString(R.string.iapCocosBundleId)
    }

    override fun getCocosContext(): CocosContext? {
        // A fresh context is built on every call, so it reflects locale, bucket and account state
        // at call time.
        return mailCocosConfigProvider.getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }
}
