/*
 * Chooses its behavior by classId, and each case uses the argument or the captured value as it
 * needs.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

internal class RefreshOrFolderMatch(
    private val classId: Byte,
    private val captured: Any
) : Function1<Any, Any> {
    override operator fun invoke(it: Any): Any {
        // For 0, captured is treated as the ViewModel and its shares are refreshed, returning
        // Unit; any other id returns whether the argument's folderType equals captured, and a
        // mismatched type throws ClassCastException.
        when (classId.toInt()) {
            0 -> {
                (captured as ExternalSharesViewModel).refreshShares()
                return Unit
            }

            // folder type filter for inbox ad data
            else -> return (it as InboxAdData).folderType == captured as String
        }
    }
}
