/*
 * Hands the enabled flag of the document's mail category notification section to
 * MailCategoryNotificationConfig.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig
import kotlinx.coroutines.runBlocking

/**
 * Persists whether the config enables the mail category notifications.
 */
class MailCategoryNotificationConfigBlock(
    private val mailCategoryNotificationFeatureConfig: MailCategoryNotificationConfig
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // runBlocking holds the calling thread until the call inside has finished, so
        // persistConfiguration returns only after the flag has been handed over.
        runBlocking {
            mailCategoryNotificationFeatureConfig.setEnabledByCocos(
                configDocument.mailCategoryNotification.enabled
            )
        }
    }

    override fun postConfigHook() {}
}
