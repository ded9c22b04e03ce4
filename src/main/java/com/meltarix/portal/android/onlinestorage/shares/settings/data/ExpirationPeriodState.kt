/*
 * Holds the UI state of the expiry section: the info text, the chosen period and the periods
 * offered.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import com.meltarix.portal.android.lib.string.StringValue

import kotlinx.collections.immutable.PersistentList

data class ExpirationPeriodState(
    val expiryInfo: StringValue,
    val selected: ExpirationPeriod,
    val options: PersistentList<ExpirationPeriod>,
)
