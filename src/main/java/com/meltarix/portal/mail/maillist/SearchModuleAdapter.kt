/*
 * Exposes recent search suggestions as a stream, suspending edits to them, and a per-account
 * full-text search check.
 */
package com.meltarix.portal.mail.maillist

import kotlinx.coroutines.flow.Flow

interface SearchModuleAdapter {
    fun getRecentSuggestions(): Flow<List<String>>
    suspend fun deleteSuggestion(suggestion: String)
    suspend fun setSelectedSuggestion(suggestion: String)
    fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean
}
