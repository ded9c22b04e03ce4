/*
 * Holds fixed timing durations and a mode, with hand-written value equality. equals compares all
 * six fields. hashCode mixes those six plus a constant false, and toString prints a fixed
 * isBackButtonAllowed=false. Together they behave like a data class with a seventh, always-false
 * flag.
 */
package com.meltarix.portal.ui.permissionPlayOut

import kotlin.time.Duration

class PermissionPlayOutFixedConfig constructor(
    val checkInterval: Duration,
    val showInterval: Duration,
    val accessTokenCreationTimeout: Duration,
    val accessTokenExpirationThreshold: Duration,
    val pppShowDuration: Duration,
    val mode: PermissionPlayOutMode,
) {
    @Suppress("ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything of another type, null included, is unequal. This check also smart-casts other
        // for the field comparisons below.
        if (other !is PermissionPlayOutFixedConfig) return false

        return checkInterval == other.checkInterval
            &&
            showInterval == other.showInterval
            &&
            accessTokenCreationTimeout == other.accessTokenCreationTimeout
            &&
            accessTokenExpirationThreshold == other.accessTokenExpirationThreshold
            &&
            pppShowDuration == other.pppShowDuration
            &&
            mode == other.mode
    }

    override fun hashCode(): Int {
        var result = checkInterval.hashCode()
        result = 31 * result + showInterval.hashCode()
        result = 31 * result + accessTokenCreationTimeout.hashCode()
        result = 31 * result + accessTokenExpirationThreshold.hashCode()
        result = 31 * result + pppShowDuration.hashCode()
        // isBackButtonAllowed is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "PermissionPlayOutFixedConfig(checkInterval=$checkInterval," +
            " showInterval=$showInterval," +
            " accessTokenCreationTimeout=$accessTokenCreationTimeout," +
            " accessTokenExpirationThreshold=$accessTokenExpirationThreshold," +
            " pppShowDuration=$pppShowDuration," +
            " isBackButtonAllowed=false," +
            " mode=$mode)"
    }
}
