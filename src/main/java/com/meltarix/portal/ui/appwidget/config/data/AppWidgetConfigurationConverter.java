/*
 * Copies the cursor's current row into a new AppWidgetConfiguration; the cursor must already be
 * positioned on a row.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.database.Cursor;

import com.meltarix.portal.entity.EntityConverterHelper;

public final class AppWidgetConfigurationConverter {
    public static AppWidgetConfiguration toSingleRow(Cursor cursor) {
        final AppWidgetConfiguration result;

        result = new AppWidgetConfiguration();

        result.id = EntityConverterHelper.readInt(cursor, "_id");
        result.accountId = EntityConverterHelper.readInt(cursor, "accountId");
        // Column names differ from field names: "remotefolderId" fills remoteFolderUid and
        // "compact" fills isCompact.
        result.remoteFolderUid = EntityConverterHelper.readString(cursor, "remotefolderId");
        result.folderType = EntityConverterHelper.readInt(cursor, "folderType");
        result.isCompact = EntityConverterHelper.readBoolean(cursor, "compact");

        return result;
    }
}
