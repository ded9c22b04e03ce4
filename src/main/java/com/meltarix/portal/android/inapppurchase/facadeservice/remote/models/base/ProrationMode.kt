package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Enum class representing different proration modes for purchases.
 *
 * @property value The string value associated with the proration mode.
 */
public enum class ProrationMode(@get:JsonValue public val value: String) {
    ChargeFullPrice("CHARGE_FULL_PRICE"),

    ChargeProratedPrice("CHARGE_PRORATED_PRICE"),

    Deferred("DEFERRED"),

    WithoutProration("WITHOUT_PRORATION"),

    WithTimeProration("WITH_TIME_PRORATION"),

    Unknown("UNKNOWN");

    public companion object {
        /**
         * Converts a string value to the corresponding [ProrationMode] enum value.
         *
         * @param value The string value to convert.
         * @return The corresponding [ProrationMode] enum value, or [Unknown] if no match is found.
         */
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        @JvmStatic
        public fun fromString(value: String): ProrationMode = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
