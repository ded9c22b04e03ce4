/*
 * Holds per-account settings: closeActionTimerMs, which defaults to 60000, and the isPPPEnabled
 * switch, which is on by default. In the companion, eue is the only brand with the switch off, and
 * the other brands get default().
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("PermissionPlayOut")
data class PermissionPlayOutUserConfig(
    val closeActionTimerMs: Long = 60000,
    val isPPPEnabled: Boolean = true
) : UserConfig {

    companion object : AccountBrandConfigFactory<PermissionPlayOutUserConfig> {
        /**
         * The named argument turns off only isPPPEnabled and leaves closeActionTimerMs at its
         * 60000 default.
         */
        override fun eue(): PermissionPlayOutUserConfig = PermissionPlayOutUserConfig(isPPPEnabled = false)

        override fun gmxNet(): PermissionPlayOutUserConfig = gmx()

        override fun gmxCom(): PermissionPlayOutUserConfig = gmx()

        override fun gmx(): PermissionPlayOutUserConfig = default()

        override fun mailcom(): PermissionPlayOutUserConfig = default()

        override fun webde(): PermissionPlayOutUserConfig = default()

        override fun default(): PermissionPlayOutUserConfig = PermissionPlayOutUserConfig()

    }

}
