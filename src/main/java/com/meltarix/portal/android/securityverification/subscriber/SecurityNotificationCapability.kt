/*
 * Decides whether security notifications apply. It returns true only when the running app's brand
 * and the account's brand each fall in a fixed pair of accepted values.
 */
package com.meltarix.portal.android.securityverification.subscriber

import android.content.Context

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.login.AppBrand

class SecurityNotificationCapability internal constructor(private val context: Context) {

    fun isAvailable(account: Account2): Boolean {
        return (AppBrand.of(context) in listOf(AppBrand.GMX, AppBrand.WEB_DE))
                && (account.brand in listOf(AccountBrand.GMXNET, AccountBrand.WEBDE))
    }
}
