/*
 * Maps four account brands to their login host string resources, read from the given Context on
 * each call. Every other brand yields null, so callers must handle a missing host.
 */
package com.meltarix.portal.authentication.ott

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R

fun AccountBrand.getOttLoginUrl(context: Context): String? {
    return when (this) {
        AccountBrand.WEBDE -> context.getString(R.string.WEBDE_login_host)
        AccountBrand.GMX -> context.getString(R.string.GMX_login_host)
        AccountBrand.MAILCOM -> context.getString(R.string.MAILCOM_login_host)
        AccountBrand.GMXCOM -> context.getString(R.string.GMXCOM_login_host)
        else -> null
    }
}
