/*
 * Holds fallback JSON text together with an enabled flag.
 */
package com.meltarix.portal.android.inapppurchase.fallback

data class FallbackData(
    val json: String,
    val enabled: Boolean,
)
