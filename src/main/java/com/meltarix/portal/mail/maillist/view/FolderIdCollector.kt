/*
 * Adapts a collector of untyped values so that it accepts folder representations, passing only
 * each folder's id downstream.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderIdCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards Any>
) : FlowCollector<@JvmSuppressWildcards FolderRepresentation> {
    override suspend fun emit(value: @JvmSuppressWildcards FolderRepresentation) {
        downstream.emit(value.id)
    }
}
