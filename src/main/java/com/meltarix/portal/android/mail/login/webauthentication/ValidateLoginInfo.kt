/*
 * Validates the e-mail address and brand name that the sign-in web page sends, before an account
 * is added for them. Checks run in a fixed order and stop at the first failure. Each failure is an
 * IllegalArgumentException whose message is the reject code, and only the two empty-input cases go
 * to reportException.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager

internal class ValidateLoginInfo(
    private val accountManager: AccountManager,
    private val reportException: (String, Throwable) -> Unit
) {

    /**
     * Checks the e-mail address and brand sent by the sign-in page. A failure carries the reject
     * reason as its message.
     */
    operator fun invoke(email: String?, brandName: String?): Result<Pair<String, AccountBrand>> {
        if (email.isNullOrEmpty()) {
            return Result.failure(
                IllegalArgumentException("REJECT_UNKNOWN").apply {
                    reportException("Email can't be empty", this)
                }
            )
        }
        // Brand "gmxnet" is swapped for "gmxde" before lookup; any other value, null included,
        // passes unchanged to the empty check.
        val sanitizedBrand = when (brandName) {
            GMXNET_BRAND_STRING -> GMXNET_BRAND_REPLACEMENT_STRING
            else -> brandName
        }
        if (sanitizedBrand.isNullOrEmpty()) {
            return Result.failure(
                IllegalArgumentException("REJECT_UNKNOWN").apply {
                    reportException("Brand can't be empty", this)
                }
            )
        }
        val emails = accountManager.getAccounts().map { it.accountInterfaceJava.email }
        if (emails.toSet().contains(email)) {
            return Result.failure(IllegalArgumentException("REJECT_ACCOUNT_ALREADY_ADDED"))
        }
        val brand = AccountBrand.getFromString(sanitizedBrand)
        // An UNKNOWN lookup result becomes null, which the let below turns into
        // REJECT_BRAND_UNKNOWN.
        return if (brand == AccountBrand.UNKNOWN) {
            null
        } else {
            brand
        }.let {
            if (it != null) {
                Result.success(Pair(email, it))
            } else {
                Result.failure(
                    IllegalArgumentException("REJECT_BRAND_UNKNOWN")
                )
            }
        }
    }

    private companion object {
        const val GMXNET_BRAND_STRING = "gmxnet"
        const val GMXNET_BRAND_REPLACEMENT_STRING = "gmxde"
    }
}
