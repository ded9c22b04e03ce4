/*
 * Holds the per-account smart search switch, which is off by default. The companion returns that
 * default for every brand, and gmxNet and gmxCom go through gmx().
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("MailSearch")
data class MailSearchConfig(
    val isSmartSearchEnabled: Boolean = false,
) : UserConfig {

    companion object : AccountBrandConfigFactory<MailSearchConfig> {
        override fun eue(): MailSearchConfig = default()
        /**
         * Sharing gmx() keeps both account variants in step with it.
         */
        override fun gmxNet(): MailSearchConfig = gmx()
        override fun gmxCom(): MailSearchConfig = gmx()
        override fun gmx(): MailSearchConfig = default()
        override fun mailcom(): MailSearchConfig = default()
        override fun webde(): MailSearchConfig = default()
        override fun default(): MailSearchConfig = MailSearchConfig()
    }
}
