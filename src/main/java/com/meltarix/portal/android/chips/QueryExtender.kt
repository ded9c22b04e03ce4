package com.meltarix.portal.android.chips

import android.database.Cursor

/**
 * Turns a row of the contact e-mail query into the values a suggestion is built from: id,
 * address, type, label, photo id, contact id, display name, group id, then any extra values.
 */
abstract class QueryExtender {
    abstract fun processCursorRow(cursor: Cursor): Array<Any?>
}
