/*
 * Read-only account details on top of HostAccount, such as id, name, signature, email address and
 * flags; save takes a PreferencesInterface.
 */
package com.meltarix.portal.android.mail.account.interfaces

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

interface AccountInterfaceJava : HostAccount {

    val id: Long

    val name: String?

    val signature: String?

    val email: String?

    val oTTLoginUrl: String?

    val spamFolderName: String

    val obfuscatedUserIdForIAP: String?

    val isGMXNet: Boolean

    val isWEBDE: Boolean

    fun save(preferencesInterface: PreferencesInterface)
}
