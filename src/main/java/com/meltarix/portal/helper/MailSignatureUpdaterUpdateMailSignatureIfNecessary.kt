/*
 * Replaces missing or outdated default signatures with the current default text. The account's own
 * signature is checked and saved to preferences first. Then each compose identity belonging to
 * that account is checked.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.R

internal suspend fun MailSignatureUpdater.updateMailSignatureIfNecessary(account: Account) {
    val oldDefaultSignature = context.getString(R.string.default_signature_old)

    // 1. Update Account signature
    val accountSignature = account.signature
    // Trimming applies only to the stored signature, so a stored value with extra surrounding
    // whitespace still counts as the old default.
    if (accountSignature == null ||
        accountSignature == oldDefaultSignature ||
        accountSignature.trim() == oldDefaultSignature
    ) {
        account.signature = context.getString(com.meltarix.portal.mail.R.string.default_signature)
        account.save(preferences, true)
    }

    // 2. Update Identity signature
    val allIdentities = identityRepo.getComposeIdentities().filter { it.accountId == account.accountId }
    allIdentities.forEach { identity ->
        val identitySignature = identity.signature
        if (identitySignature == null ||
            identitySignature == oldDefaultSignature ||
            identitySignature.trim() == oldDefaultSignature
        ) {
            // Called with the account id rather than the single identity, and made once for every
            // identity that matches.
            identityRepo.updateIdentitiesSignatureBlocking(
                account.accountId,
                context.getString(com.meltarix.portal.mail.R.string.default_signature)
            )
        }
    }
}
