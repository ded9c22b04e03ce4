/*
 * Lists the four resource kinds with the lowercase strings stored in the resourceType column and
 * used in JSON. getValue serializes a constant, and getEnum maps a string back by exact match.
 * fromCursor reads the current row's resourceType column through getEnum.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.meltarix.portal.android.lib.string.StringUtils;

public enum ResourceType {
    FILE("file"),
    CONTAINER("container"),
    ALIASCONTAINER("aliascontainer"),
    VIRTUALCONTAINER("virtualcontainer");

    private final String value;

    ResourceType(String value) {
        this.value = value;
    }

    public static ResourceType fromCursor(Cursor cursor) {
        String type = cursor.getString(cursor.getColumnIndex("resourceType"));
        return getEnum(type);
    }

    public String getName() {
        return getValue();
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static ResourceType getEnum(String value) {
        // Linear scan over values(); a string that matches no value returns null rather than
        // throwing, so callers of getEnum and fromCursor must handle null.
        for (ResourceType rt : ResourceType.values()) {
            if (StringUtils.areEqual(value, rt.getValue())) {
                return rt;
            }
        }
        return null;
    }
}
