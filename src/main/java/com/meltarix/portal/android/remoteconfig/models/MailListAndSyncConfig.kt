/*
 * Holds one per-account setting, trafficControlWarnTimeout, which defaults to 5000. Every brand
 * method in the companion resolves to that default, and gmxNet and gmxCom get there through gmx().
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("MailListAndSyncConfig")
data class MailListAndSyncConfig(
    val trafficControlWarnTimeout: Long = 5000
) : UserConfig {

    companion object : AccountBrandConfigFactory<MailListAndSyncConfig> {
        override fun eue(): MailListAndSyncConfig = default()

        /**
         * Because this goes through gmx(), a later change to gmx() would apply to both account
         * variants.
         */
        override fun gmxNet(): MailListAndSyncConfig = gmx()

        override fun gmxCom(): MailListAndSyncConfig = gmx()

        override fun gmx(): MailListAndSyncConfig = default()

        override fun mailcom(): MailListAndSyncConfig = default()

        override fun webde(): MailListAndSyncConfig = default()

        override fun default(): MailListAndSyncConfig = MailListAndSyncConfig()
    }
}
