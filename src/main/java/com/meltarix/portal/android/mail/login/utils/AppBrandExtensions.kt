/*
 * Picks the account brand used for registration from the app brand. Only one app brand depends on
 * the locale, and it splits between two account brands.
 */
package com.meltarix.portal.android.mail.login.utils

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.login.AppBrand

import java.util.Locale

fun AppBrand.getRegistrationAccountBrand(locale: Locale): AccountBrand {
    return when (this) {
        AppBrand.WEB_DE -> AccountBrand.WEBDE
        AppBrand.MAIL_COM -> AccountBrand.MAILCOM
        AppBrand.ONE_AND_ONE -> AccountBrand.EUE
        AppBrand.GMX -> {
            // Only the language is compared, so any German-language locale, whether de_DE, de_AT
            // or de_CH, takes this branch.
            if (locale.language == Locale.GERMAN.language) {
                AccountBrand.GMXNET
            } else {
                AccountBrand.GMXCOM
            }
        }
        else -> AccountBrand.UNKNOWN
    }
}
