/*
 * Defines three crown tiers, each with an integer value, and turns tier names into tiers.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

public enum class CrownType(public val value: Int) {
    NONE(0),
    SILVER(1),
    GOLD(2);

    public companion object {
        /**
         * Matching is case-sensitive, and any other string gives NONE.
         */
        public fun fromString(value: String): CrownType =
            when (value) {
                "SILVER" -> CrownType.SILVER
                "GOLD" -> CrownType.GOLD
                else -> CrownType.NONE
            }
    }
}
