/*
 * Immutable screen state made of required names and identifiers, with errorCode, uiContent and
 * trackingInfo null until set, and navigationEvent starting at None.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

data class State(
    val brandName: String,
    val displayName: String,
    val source: Source,
    val entryPointId: String,
    val obfuscatedAccountId: String,
    val activeProductId: String,
    val errorCode: Int? = null,
    val uiContent: UiContentBase? = null,
    val trackingInfo: TrackingInfo? = null,
    val navigationEvent: NavigationEvent = NavigationEvent.None
)
