/*
 * Narrows an untyped stream to folder representations. Values of any other type are dropped
 * silently, so the nullable downstream never receives a null from here.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationFilterCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards FolderRepresentation?>
) : FlowCollector<@JvmSuppressWildcards Any> {
    override suspend fun emit(value: @JvmSuppressWildcards Any) {
        if (value is FolderRepresentation) {
            downstream.emit(value)
        }
    }
}
