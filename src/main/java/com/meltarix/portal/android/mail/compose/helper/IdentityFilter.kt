/*
 * Picks the sender identity for a draft. Each identity's parsed address scores 1 if it is among
 * the draft's recipients, plus 2 if its account matches the draft's. Scores are computed lazily,
 * and the sequence is cut by takeIncludingFirst at a score of 3. The highest score wins, and
 * maxByOrNull keeps the first of equal maxima. An empty list or a best score of 0 gives null.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.model.Address
import com.meltarix.portal.sequence.takeIncludingFirst

class IdentityFilter(internal val addressParser: AddressParser) {
    internal fun findCorrectIdentity(
        accountId: Long?,
        identities: List<ComposeIdentity>,
        recipients: List<Address>
    ): ComposeIdentity? {
        val identitiesWithRecipientState = identities.asSequence().map {
            // first() throws if the parser returns no address for an identity.
            val parsedAddress = addressParser.parseUnencoded(it.identity, true).first()
            var state = if (recipients.contains(parsedAddress)) 1 else 0
            if (it.accountId == accountId) {
                state += 2
            }
            it to state
        }

        val identityValue = identitiesWithRecipientState
            .takeIncludingFirst { (_, state) -> state == 3 }
            .maxByOrNull { (_, state) -> state }

        return when {
            identityValue == null -> null
            // An account-only match (score 2) beats a recipient-only match (score 1).
            identityValue.second == 0 -> null
            else -> identityValue.first
        }
    }

    fun getCorrectIdentity(draftMail: MailEntity, identities: List<ComposeIdentity>): ComposeIdentity? {
        // Joins the three fields with commas so they are parsed as one address list.
        val recipientString = "${draftMail.to},${draftMail.cc},${draftMail.bcc}"
        val recipients = addressParser.parseUnencoded(recipientString, true)
        return findCorrectIdentity(draftMail.accountId, identities, recipients)
    }
}
