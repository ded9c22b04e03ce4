/*
 * Pairs an account with an entrypoint string for the in-app purchase code.
 */
package com.meltarix.portal.ui.inapppurchase

import com.meltarix.portal.account.Account

data class IapIntentData(
    val account: Account,
    val entrypoint: String,
)
