/*
 * Common contract for refreshers; true means a refresh was actually started.
 */
package com.meltarix.portal.helper.refresh

interface MailRefresher {
    suspend fun refresh(): Boolean
}
