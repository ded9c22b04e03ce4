/*
 * Adapts a Java account interface to Kotlin, building each property afresh on every read instead
 * of caching it.
 */
package com.meltarix.portal.android.mail.account.data

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Wrapper for @see AccountInterfaceJava
 *
 * Will crash on nullpointers when called from [AccountInterfaceJava] which are resolved as non-null in kotlin
 */
class Account2 @Deprecated("") constructor(val accountInterfaceJava: AccountInterfaceJava) :
    AccountVariant {
    val accountId: AccountId
        get() {
            // Throws NullPointerException if the Java side returns a null uuid, and an empty uuid
            // fails AccountId's own check.
            return AccountId(accountInterfaceJava.uuid!!, accountInterfaceJava.id)
        }

    val brand: AccountBrand
        get() = AccountBrand.getFromInt(accountInterfaceJava.brand)

    val loginName: String
        get() = accountInterfaceJava.loginName!!

    val capabilities: AccountCapabilities
        get() = AccountCapabilities(
            brand,
            accountInterfaceJava.email,
            accountInterfaceJava.countryCodeIso!!
        )

    /**
     * Identity rests only on accountId, so two wrappers around different objects with the same
     * uuid and database id are equal.
     */
    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return accountId == (other as? Account2)?.accountId
    }
}
