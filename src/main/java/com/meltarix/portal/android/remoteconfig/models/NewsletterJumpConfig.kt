/*
 * Holds app-level newsletter jump settings: an enable switch, a shared-login URL template, source
 * and target URL prefixes, a service id and trusted senders. Every brand in the companion resolves
 * to default(), where the feature is off.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("NewsletterJump")
data class NewsletterJumpConfig(
    val isNewsletterJumpEnabled: Boolean,
    val sharedLoginAuthorizedUrlTemplate: String,
    val sourceUrlStartWith: String,
    val targetUrlStartWith: String,
    val serviceId: String,
    val trustedSenders: List<String>
) : AppConfig {

    companion object : AppBrandConfigFactory<NewsletterJumpConfig> {
        override fun eue(): NewsletterJumpConfig = default()

        override fun gmx(): NewsletterJumpConfig = default()

        override fun mailcom(): NewsletterJumpConfig = default()

        override fun webde(): NewsletterJumpConfig = default()

        /**
         * No constructor parameter has a default, so every field must be passed here. Apart from
         * the disabled switch, the fields are left blank or empty.
         */
        override fun default(): NewsletterJumpConfig = NewsletterJumpConfig(
            isNewsletterJumpEnabled = false,
            sharedLoginAuthorizedUrlTemplate = "",
            sourceUrlStartWith = "",
            targetUrlStartWith = "",
            serviceId = "",
            trustedSenders = emptyList()
        )
    }
}
