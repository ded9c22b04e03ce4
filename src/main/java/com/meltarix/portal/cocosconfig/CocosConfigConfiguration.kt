/*
 * Supplies the Cocos client with the endpoint URL and bundle id fixed at construction, and a
 * context built fresh on each call from the mail config provider's pre-filled builder.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext

class CocosConfigConfiguration(private val endpointUrl: String, private val bundleId: String,
                               private val mailCocosConfigProvider: MailCocosConfigProvider) : CocosConfiguration {

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    override fun getCocosBundleId(): String {
        return bundleId
    }

    override fun getCocosContext(): CocosContext? {
        return mailCocosConfigProvider.getPreFilledBuilder().build()
    }
}
