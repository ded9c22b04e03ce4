package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

object SearchByMailIdTermBuilder {

    /**
     * Given a collection of mailIds, generate a CompositeMailQueryRepresentation.
     *
     * A **hard limit** of 100 mailIds will be imposed on any collection supplied to the search builder.
     */
    @JvmStatic
    fun generateCompositeMailQueryRepresentation(mailIds: Collection<String>): CompositeMailQueryRepresentation {
        val maxMailIdsToSearchFor = 100
        val mailIdsCount = mailIds.size
        // Only the first 100 ids in iteration order are searched, and limit uses the same cap; 150
        // ids give 100 ids and a limit of 100.
        val filteredResults = mailIds
                .take(
                    if (mailIdsCount > maxMailIdsToSearchFor) {
                        maxMailIdsToSearchFor
                    } else {
                        mailIdsCount
                    }
                )
                .map {
                    // Every occurrence of the path prefix is dropped, so "../../Mail/abc" becomes
                    // "abc".
                    it.replace("../../Mail/", "")
                }
                .joinToString(",")

        return CompositeMailQueryRepresentation(
                include = listOf(SingleMailQueryRepresentation(listOf("mail.id.in:$filteredResults"))),
                amount = if (mailIdsCount > maxMailIdsToSearchFor) maxMailIdsToSearchFor else mailIdsCount)
    }

}
