/*
 * Bundles two captured values with a selector byte into one callable. The branch taken decides how
 * first, second and the input are cast, so a caller must pass objects that match its classId or a
 * cast throws ClassCastException.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceItem
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferences.State

/**
 * Shared one-argument lambda: [classId] 0 deletes a list of virtual folders on the given
 * connection, any other value lays out the general preference items in a lazy list.
 */
@Suppress("UNCHECKED_CAST")
public class VirtualFolderDaoDispatch(
    private val first: Any?,
    private val second: Any?,
    private val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (classId.toInt()) {
            0 -> {
                val dao = first as VirtualFolderDao_Impl
                val entities = second as List<VirtualFolderEntity>
                val connection = input as SQLiteConnection
                // The delete adapter's return value becomes the lambda's result.
                dao.deleteAdapter.handleMultiple(connection, entities)
            }
            else -> {
                val state = first as State
                val onEvent = second as (Any?) -> Unit
                val scope = input as LazyListScope
                // Emits one lazy-list item per entry in state.preferences, and each entry is
                // passed to GeneralPreferenceItem along with onEvent.
                scope.items(state.preferences) { preference ->
                    GeneralPreferenceItem(preference, onEvent)
                }
                // Unit is returned explicitly so this branch also yields a value for the Any?
                // result.
                Unit
            }
        }
}
