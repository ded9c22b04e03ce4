/*
 * Sample config with one boolean and one string, each with a default.
 */
package com.meltarix.portal.android.remoteconfig.models

internal data class SampleConfig(
    val booleanField: Boolean = false,
    val stringField: String = "default"
) : AppConfig
