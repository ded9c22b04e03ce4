/*
 * Packs two single-argument callbacks into one Function1 chosen by a byte: 0 runs a batch update
 * through an adapter of a FolderDao_Impl on the given connection, and any other value passes a
 * copy of a captured EntryPointQueryParameter, with the argument as its tracking id, to a captured
 * callback.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameter

@Suppress(
    "ktlint:standard:max-line-length",
    "KotlinUnusedImport",
    "ktlint:standard:import-ordering",
    "ktlint:standard:property-naming",
    "ktlint:standard:indent",
    "ktlint:standard:argument-list-wrapping",
    "ktlint:standard:function-signature",
    "ktlint:standard:no-empty-first-line-in-class-body",
    "UNCHECKED_CAST",
)
class FolderDaoImplDispatch(
  private val `this`: Any?,
  private val values: Any?,
  private val switchingField: Byte,
) : Function1<Any?, Any?> {
  // switchingField selects which of the two merged lambda bodies runs
  override operator fun invoke(p0: Any?): Any? {
    when (switchingField) {
        // This branch needs `this` to be a FolderDao_Impl and values to be a list; other types
        // throw ClassCastException.
        0.toByte() -> {
            val _connection = p0 as SQLiteConnection
        (`this` as FolderDao_Impl).__updateAdapterOfSortingPathUpdateAsFolderEntity.handleMultiple(_connection, values as kotlin.collections.List<Nothing>)
        return Unit
        }
        else -> {
            val _block = `this` as Function1<com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameter, kotlin.Unit>
            // Here `this` holds the callback rather than a DAO, and values holds the parameter
            // rather than a list.
            val _parameter = values as EntryPointQueryParameter
            val _trackingId = p0 as String
            _block(_parameter.copy(trackingId = _trackingId))
            return Unit
        }
    }
  }
}
