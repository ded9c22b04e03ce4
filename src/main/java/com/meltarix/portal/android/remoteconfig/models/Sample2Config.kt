/*
 * Config holding a feature flag and a brand name, each with a fallback default.
 */
package com.meltarix.portal.android.remoteconfig.models

internal data class Sample2Config(
    val featureAEnabled: Boolean = false,
    val brandName: String = "undefined"
) : AppConfig
