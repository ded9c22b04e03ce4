/*
 * Copies the newsletter-jump section of each remote configuration document into its data store: a
 * service id, trusted sender addresses, source and target URL prefixes, and two authorized URL
 * templates, one for shared login.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

@Reusable
class NewsletterJumpConfigBlock constructor(
    private val dataStoreManager: Lazy<NewsletterJumpConfigDataStore>
) : ConfigBlock<ConfigDocument> {

    override fun postConfigHook() {
        // This method is intentionally left blank as no actions are required after the configuration is set.
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val newsletterJumpConfig = configDocument.newsletterJumpJson

        Timber.d("Got newsletterJumpJson configuration: %s", newsletterJumpConfig.toString())

        // These setters are called with no coroutine scope, so they are ordinary functions that
        // run on the caller's thread in this order; the store is resolved lazily on first persist.
        with(dataStoreManager.get()) {
            setServiceId(newsletterJumpConfig.serviceId)
            setSenderAddresses(newsletterJumpConfig.trustedSenders)
            setSourceUrlPattern(newsletterJumpConfig.sourceUrlStartWith)
            setTargetUrlPattern(newsletterJumpConfig.targetUrlStartWith)
            setAuthorizedUrlTemplate(newsletterJumpConfig.authorizedUrlTemplate)
            setAuthorizedUrlTemplateForSharedLogin(newsletterJumpConfig.sharedLoginAuthorizedUrlTemplate)
        }
    }
}
