/*
 * Keeps per-account state in a StateFlow map keyed by account id, which observers can read or
 * collect. The remaining methods update, query or toggle that state; their account ids are Long in
 * some and String in others.
 */
package com.meltarix.portal.mail.maillist

import kotlinx.coroutines.flow.StateFlow

interface OneInboxRepository {

    val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>

    fun updateState(accountId: Long?)

    fun isOneInboxAvailableByPermission(accountId: String): Boolean

    suspend fun onOneInboxChange(accountId: String, enabled: Boolean)

    fun isOneInboxChosen(accountId: Long): Boolean?

    fun isCategoryTeaserSpotlightShown(accountId: Long): Boolean

    fun setCategoryTeaserSpotlightShown(accountId: Long)
}
