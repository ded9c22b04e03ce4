/*
 * Holds app-level eSIM settings: an on/off switch, a URL regex and three target URLs named for
 * eSIM support, no support, and support with premium. Every brand gets default(), which leaves the
 * feature off.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Esim")
data class EsimConfig(
    val isEsimEnabled: Boolean = false,
    val esimUrlRegex: String = "",
    val urlIfEsimSupported: String = "",
    val urlIfEsimNotSupported: String = "",
    val urlIfEsimSupportedAndPremium: String = ""
) : AppConfig {
    companion object : AppBrandConfigFactory<EsimConfig> {
        override fun gmx() = default()

        override fun webde() = default()

        override fun mailcom() = default()

        override fun eue() = default()

        override fun default() = EsimConfig()
    }
}
