/*
 * Holds one snapshot of the in-app update debug override values.
 */
package com.meltarix.portal.helper.update

data class InAppUpdateDebugOverrides(
    val isFakeUpdateDataEnabled: Boolean,
    val playVersion: String,
    val localVersion: String,
    val isServiceAvailable: Boolean,
)
