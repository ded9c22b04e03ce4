package com.meltarix.portal.android.remoteconfig.debug

/**
 * Wire type of a config field, as the debug overrides read and write it.
 */
enum class ConfigFieldType {
    STRING,
    BOOLEAN,
    INT,
    LONG,
    DOUBLE,
    FLOAT,
    LIST,
    OBJECT
}
