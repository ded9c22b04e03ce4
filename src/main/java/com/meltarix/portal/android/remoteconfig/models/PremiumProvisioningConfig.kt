/*
 * Carries the PremiumProvisioning app config: an enable flag, an optional delay in milliseconds,
 * and per-language title, subtitle and content fields that stay internal. Callers read the text
 * through the three localized accessors, each mapping a language code to one field.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName(value = "PremiumProvisioning")
data class PremiumProvisioningConfig(
    val isEnabled: Boolean = false,
    val delayMilliseconds: Long? = null,
    internal val enTitle: String? = null,
    internal val deTitle: String? = null,
    internal val frTitle: String? = null,
    internal val esTitle: String? = null,
    internal val enSubtitle: String? = null,
    internal val deSubtitle: String? = null,
    internal val frSubtitle: String? = null,
    internal val esSubtitle: String? = null,
    internal val enContent: List<String>? = null,
    internal val deContent: List<String>? = null,
    internal val frContent: List<String>? = null,
    internal val esContent: List<String>? = null
) : AppConfig {
    companion object : AppBrandConfigFactory<PremiumProvisioningConfig> {
        override fun default() = PremiumProvisioningConfig()
    }

    // Unsupported languages fall back to English.
    fun localizedTitle(language: String): String? =
        when (language) {
            "de" -> deTitle
            "fr" -> frTitle
            "es" -> esTitle
            else -> enTitle
        }

    /**
     * Same mapping as localizedTitle: any unmatched code, such as "it", gets enSubtitle, and a
     * null field returns null with no further fallback.
     */
    fun localizedSubtitle(language: String): String? =
        when (language) {
            "de" -> deSubtitle
            "fr" -> frSubtitle
            "es" -> esSubtitle
            else -> enSubtitle
        }

    /**
     * Picks the content list for the code, else enContent; the result is null when that field was
     * never set.
     */
    fun localizedContent(language: String): List<String>? =
        when (language) {
            "de" -> deContent
            "fr" -> frContent
            "es" -> esContent
            else -> enContent
        }
}
