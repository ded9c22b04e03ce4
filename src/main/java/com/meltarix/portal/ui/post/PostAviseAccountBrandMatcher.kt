package com.meltarix.portal.ui.post

import android.app.Application
import android.net.Uri
import com.meltarix.portal.account.Account
import dagger.Reusable

/**
 * Finds the account that a post-avise activation link belongs to: the first account whose login
 * host lies in the link's domain.
 */
@Reusable
class PostAviseAccountBrandMatcher(private val application: Application) {
    fun findAccount(url: String, accounts: Array<Account>): Account? {
        val linkDomain = Uri.parse(url).host?.let(::domainOf) ?: return null
        return accounts.firstOrNull { account ->
            account.oTTLoginUrl?.let { Uri.parse(it).host ?: it }?.let(::domainOf) == linkDomain
        }
    }

    private fun domainOf(host: String): String = host.split('.').takeLast(2).joinToString(".")
}
