/*
 * Error kinds of the slim client, each with a byte code that the content provider reports as an
 * int.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

/**
 * The Error types of SlimClient.
 */
enum class SlimErrorType(val intValue: Byte) {
    UNKNOWN(0),
    FILE_NAME_CONFLICT(1),
    QUOTA_EXCEEDED(2),
    NAME_NOT_VALID(3),
    NETWORK(4),
    SERVER(5),
    NAME_TOO_LONG(6),
    FILE_NOT_FOUND(7)
}
