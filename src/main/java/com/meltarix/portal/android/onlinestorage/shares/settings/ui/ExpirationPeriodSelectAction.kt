/*
 * Binds one expiration period to a selection callback, giving a no-argument click handler that
 * reports exactly that period.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod

class ExpirationPeriodSelectAction(
    private val onSelect: (ExpirationPeriod) -> Unit,
    private val period: ExpirationPeriod,
) : () -> Unit {
    override operator fun invoke() {
        onSelect(period)
    }
}
