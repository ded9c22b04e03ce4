/*
 * Enumerates four download resource types, each holding a byte code from 0 to 3.
 */
package com.meltarix.portal.android.onlinestorage.transfer.model

internal enum class DownloadResourceType(value: Int) {
    INTERNAL_FILE(0),
    INTERNAL_DIRECTORY(1),
    EXTERNAL_FILE(2),
    EXTERNAL_DIRECTORY(3);

    val value = value.toByte()

    companion object
}
