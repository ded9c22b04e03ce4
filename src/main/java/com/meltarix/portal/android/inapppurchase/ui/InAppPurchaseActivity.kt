package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.ana.route.AppRoute

fun AppRoute.toIapLaunchRequest(): IapLaunchRequest.Facade {
    // Absent required parameters throw IllegalArgumentException, and non-String values throw
    // ClassCastException.
    val accountUuid = requireNotNull(queryParams["accountUuid"]) as String
    val displayName = requireNotNull(queryParams["displayName"]) as String
    val campaign = requireNotNull(queryParams["campaign"]) as String
    val obfuscatedAccountId = requireNotNull(queryParams["obfuscatedAccountId"]) as String
    // mc is optional and stays null when absent.
    val mc = queryParams["mc"] as String?
    return IapLaunchRequest.Facade(
        accountUuid = accountUuid,
        displayName = displayName,
        campaign = campaign,
        obfuscatedAccountId = obfuscatedAccountId,
        mc = mc
    )
}
