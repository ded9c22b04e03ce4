package com.meltarix.portal.android.chips

import kotlinx.coroutines.coroutineScope

/**
 * SuggestionsHelper must not hold any strong references to the Android application context.
 */
@Suppress("UNUSED")
object SuggestionsHelper {

    // If the entry already exists, replace it.
    @JvmStatic
    fun addOrReplaceEntry(list: ArrayList<RecipientEntry>, item: RecipientEntry): Boolean {
        // Entries are matched on mDestination alone.
        val replaceIndex =
            list.indexOfFirst { it.mDestination == item.mDestination }
        return if (replaceIndex == -1) {
            list.add(item)
            true
        } else {
            // Every entry with this destination is replaced in place, keeping its position.
            // Returns false for a replace and true for an append.
            list.replaceAll { if (it.mDestination == item.mDestination) item else it }
            false
        }
    }

    suspend fun findGroupName(
        suggestionStore: SuggestionsDataStore,
        potentialGroupName: String,
        senderEmail: String
    ): String? = coroutineScope {
        suggestionStore.findGroupName(potentialGroupName = potentialGroupName, senderEmail = senderEmail)
    }
}
