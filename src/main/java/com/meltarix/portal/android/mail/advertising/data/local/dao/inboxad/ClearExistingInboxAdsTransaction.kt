/*
 * Packages one call to the inherited implementation together with its account UUID, ad list and
 * folder type, so the call can be held and run later as a single suspend invocation.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "CAST_NEVER_SUCCEEDS"])
internal class ClearExistingInboxAdsTransaction(
    private val dao: InboxAdDao_Impl,
    private val accountUuid: String,
    private val inboxAdData: List<InboxAdData>,
    private val folderType: String,
    // InboxAdDao's own implementation (super call), not the dao's transaction-wrapping override
    private val inheritedImpl: suspend InboxAdDao_Impl.(String, List<InboxAdData>, String) -> Unit,
) {
    public suspend operator fun invoke() {
        // The function runs as an extension on dao, which becomes its receiver, and takes the
        // arguments in the order its type declares: account UUID, ad list, folder type.
        dao.inheritedImpl(accountUuid, inboxAdData, folderType)
    }
}
