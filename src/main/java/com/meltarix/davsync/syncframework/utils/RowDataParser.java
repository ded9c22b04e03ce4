package com.meltarix.davsync.syncframework.utils;

import org.dmfs.android.contentpal.RowSnapshot;

/**
 * Helper class to parse row data of content provider queries.
 */
public final class RowDataParser
{

    /**
     * Parse {@link Integer} from given data of {@link RowSnapshot} for columnName and evaluate it if value is different to 0.
     *
     * @param columnName Name of column to be extracted from row data.
     * @param rowData Row data containing key value pairs for column evaluation.
     * @return <code>true</code> if value of given key is present and not 0, <code>false</code> otherwise
     */
    public static boolean evaluateRowDataIsNotZero(String columnName, RowSnapshot<?> rowData)
    {
        Integer value = rowData.values().data(columnName, Integer::valueOf).value();
        // The null check must come first, because comparing a null Integer with 0 unboxes it and
        // throws NullPointerException. Any non-zero value, negatives included, gives true.
        return value != null && value != 0;
    }

}
