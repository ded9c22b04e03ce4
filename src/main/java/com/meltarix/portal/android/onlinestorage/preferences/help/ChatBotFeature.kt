/*
 * Decides whether the chat bot is offered for an account: brand 1 or 5 in AT, CH or DE, or brand 2
 * in the US with an English device language.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import java.util.Locale

@StabilityInferred(parameters = 1)
object ChatBotFeature {

    fun supportsChatBot(account: HostAccount?): Boolean {
        return isCountryAndBrandDach(account) || isBrandMailComUSEnglish(account)
    }

    private fun isCountryAndBrandDach(account: HostAccount?): Boolean {
        val supportedCountries = listOf("AT", "CH", "DE")
        val supportedBrands = listOf(1, 5)
        // A null account gives a null brand, so no brand matches and the result is false. Country
        // codes compare ignoring case, so "de" passes.
        return supportedBrands.any { it == account?.brand } && supportedCountries.any {
            it.equals(account?.countryCodeIso, ignoreCase = true)
        }
    }

    private fun isBrandMailComUSEnglish(account: HostAccount?): Boolean {
        // The brand check lets countryCodeIso be read without a safe call. The language comes from
        // the default locale at call time, so the answer can change if that locale changes.
        return account?.brand == 2 && account.countryCodeIso.equals(
            "US",
            ignoreCase = true
        ) && Locale.getDefault().language.equals("EN", ignoreCase = true)
    }
}
