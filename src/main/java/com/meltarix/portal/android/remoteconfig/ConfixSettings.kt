/*
 * Holds two base URLs, a regular one and a prelive one.
 */
package com.meltarix.portal.android.remoteconfig

data class ConfixSettings(
    val baseUrl: String,
    val preliveBaseUrl: String,
)
