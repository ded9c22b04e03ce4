/*
 * Fetches suggestions for a search text, parses the JSON response body with Jackson into
 * SuggestionResponse objects, and keeps only those of type EMAIL or GROUP. loadAllGroups reuses
 * this with an empty query and stores the cep values of the GROUP entries under the sender's
 * address.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.chips.SuggestionResponse
import com.meltarix.portal.android.chips.SuggestionsDataStore
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator

import java.io.IOException

import timber.log.Timber

class SuggestionRetrieverImpl(
    private val suggestionCommunicator: SuggestionCommunicator,
) {
    fun retrieveSuggestions(query: String): ArrayList<SuggestionResponse>? {
        try {
            val response = suggestionCommunicator.getSuggestion(query)
            // A non-successful response ends in null, the same as any caught exception. So null
            // means failure, while an empty list means a successful reply with no matching
            // entries.
            if (response.isSuccessful) {
                val objectMapper = ObjectMapper()
                val responseBody = response.body()
                val typeRef = object : TypeReference<List<SuggestionResponse>>() {}
                val suggestions: List<SuggestionResponse> = objectMapper.readValue(responseBody?.byteStream(), typeRef)
                // The type match is exact and case-sensitive.
                return suggestions.filter { it.cepType in listOf("EMAIL", "GROUP") }
                    .toCollection(ArrayList())
            }
        } catch (e: RequestException) {
            Timber.w("RequestException during retrieveSuggestions : ${e.localizedMessage}")
        } catch (e: IOException) {
            Timber.w("IOException during retrieveSuggestions : ${e.localizedMessage}")
        } catch (e: Exception) {
            Timber.w("Exception during retrieveSuggestions : ${e.localizedMessage}")
        }
        return null
    }

    /**
     * Stores the names of the sender's contact groups, which an empty search returns among its
     * suggestions, so that recipients typed as a group name are recognised.
     */
    suspend fun loadAllGroups(suggestionsDataStore: SuggestionsDataStore, senderEmail: String) {
        val groups = retrieveSuggestions("")?.filter { it.cepType == "GROUP" } ?: return
        suggestionsDataStore.saveGroupsSuggestions(senderEmail, groups.mapTo(ArrayList()) { it.cep })
    }
}
