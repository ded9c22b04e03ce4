/*
 * Guards against pairing a folder with the wrong account: the check compares both the numeric
 * account id and the account UUID of the sync account with those stored on the folder, and throws
 * IllegalArgumentException when either differs.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount

import kotlin.jvm.JvmStatic

/**
 * Checks that a folder belongs to a given account.
 */
@Suppress("HideUtilityClassConstructor")
object FolderNotFoundResponseHelper {

    @JvmStatic
    fun verifyFolderMatchesAccount(account: MailSyncAccount, folder: MailFolder) {
        val accountUuid = account.accountUuid
        val folderAccountUuid = folder.accountUuid
        val accountId = account.accountId
        val folderAccountId = folder.accountId

        // Both identifiers must agree, so equal ids with differing UUIDs still throw; the message
        // lists the folder's pair first, then the given account's.
        if (accountId != folderAccountId || accountUuid != folderAccountUuid) {
            throw IllegalArgumentException(
                "The account ($folderAccountId, $folderAccountUuid) of the folder " +
                    "${folder.name} does not match the given account " +
                    "($accountId, ${accountUuid}).",
            )
        }
    }
}
