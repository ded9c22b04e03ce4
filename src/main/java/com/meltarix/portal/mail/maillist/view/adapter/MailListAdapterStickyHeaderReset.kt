/*
 * After a two-second suspend, clears the adapter's hideStickyHeaders flag; cancellation during the
 * wait leaves the flag untouched.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import kotlinx.coroutines.delay

internal class MailListAdapterStickyHeaderReset(private val adapter: MailListAdapter) {
    suspend fun run() {
        delay(2000L)
        adapter.hideStickyHeaders = false
    }
}
