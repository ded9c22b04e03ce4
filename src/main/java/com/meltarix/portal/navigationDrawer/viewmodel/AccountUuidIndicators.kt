/*
 * Links an account UUID to one indicator type, with value equality.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType

data class AccountUuidIndicators(
    val accountUuid: String,
    val indicatorType: IndicatorType
)
