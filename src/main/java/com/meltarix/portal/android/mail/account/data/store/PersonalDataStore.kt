/*
 * Exposes the name held by the wrapped account interface, turning a missing name into an empty
 * string.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class PersonalDataStore(
    private val accountInterfaceJava: AccountInterfaceJava
) {

    fun getName(): String {
        return accountInterfaceJava.name.orEmpty()
    }
}
