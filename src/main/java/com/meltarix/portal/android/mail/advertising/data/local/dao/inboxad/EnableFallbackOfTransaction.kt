/*
 * Holds one parent InboxAdData and an inherited implementation that takes it, so that call waits
 * until invoke runs it against dao.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "CAST_NEVER_SUCCEEDS"])
internal class EnableFallbackOfTransaction(
    private val dao: InboxAdDao_Impl,
    private val parentInboxAdData: InboxAdData,
    // InboxAdDao's own implementation (super call), not the dao's transaction-wrapping override
    private val inheritedImpl: suspend InboxAdDao_Impl.(InboxAdData) -> Unit,
) {
    public suspend operator fun invoke() {
        // Each invoke repeats the call with the same parent object; no state changes, so nothing
        // stops it from running twice.
        dao.inheritedImpl(parentInboxAdData)
    }
}
