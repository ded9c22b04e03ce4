/*
 * Builds a multi-line diagnostic from the caller's message plus the stored account ids and the
 * last-used, last-entered and default ids.
 */
package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

// Builds a diagnostic message describing the current account state.
fun report(pi: PreferencesInterface, s: String) : String {
    val accounts = if(pi.accounts.isEmpty()){
        "empty"
    } else{
        pi.accounts.map { it.id.toString() }.joinToString(prefix = "[", separator = "; ", postfix = "]")
    }
    val unavailableId = -333.toLong()
    // -333 comes back when no last-used id is stored.
    val lastUsedId = pi.getLastUsedAccountId(unavailableId)
    val lastEnteredId = pi.lastEnteredAccountId
    val defaultId = pi.defaultAccountInterfaceModel?.accountId

    val message = """
        $s
        account list: $accounts
        lastUsedAccount = $lastUsedId
        lastEnteredAccount = $lastEnteredId
        defaultAccount = $defaultId
    """.trimIndent()

    return message

}
