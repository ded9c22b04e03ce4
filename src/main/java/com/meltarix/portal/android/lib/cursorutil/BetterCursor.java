/*
 * Cursor wrapper that reads long and string values by column name instead of column index.
 */
package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

public final class BetterCursor extends CursorWrapper {
	
	public BetterCursor(final Cursor cursor) {
		super(cursor);
	}

	public long getLong(String columnName) {
		// An unknown column name makes getColumnIndex return -1, and that index is passed on
		// unchanged.
		return super.getLong(super.getWrappedCursor().getColumnIndex(columnName));
	}
	
	public String getString(String columnName) {
		return super.getString(super.getWrappedCursor().getColumnIndex(columnName));
	}

}
