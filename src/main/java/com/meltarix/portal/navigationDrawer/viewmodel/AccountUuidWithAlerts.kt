/*
 * Records whether the account with this UUID has alerts, compared by value.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

data class AccountUuidWithAlerts(val accountUuid: String, val hasAlerts: Boolean)
