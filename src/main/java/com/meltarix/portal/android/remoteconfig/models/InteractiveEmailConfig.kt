/*
 * Carries a per-account interactive email switch and a list of partner UUIDs. The companion sends
 * gmxNet and gmxCom through gmx(). Every brand ends at a disabled default with no partners.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("InteractiveEmail")
data class InteractiveEmailConfig(
    val isInteractiveEmailEnabled: Boolean,
    val trustedPartnerUuids: List<String>
) : UserConfig {

    companion object : AccountBrandConfigFactory<InteractiveEmailConfig> {
        override fun eue(): InteractiveEmailConfig = default()

        override fun gmxNet(): InteractiveEmailConfig = gmx()

        override fun gmxCom(): InteractiveEmailConfig = gmx()

        override fun gmx(): InteractiveEmailConfig = default()

        override fun mailcom(): InteractiveEmailConfig = default()

        override fun webde(): InteractiveEmailConfig = default()

        /**
         * Neither constructor parameter has a default, so this is the only place the fallback
         * values are set.
         */
        override fun default(): InteractiveEmailConfig = InteractiveEmailConfig(
            isInteractiveEmailEnabled = false,
            trustedPartnerUuids = emptyList()
        )
    }
}
