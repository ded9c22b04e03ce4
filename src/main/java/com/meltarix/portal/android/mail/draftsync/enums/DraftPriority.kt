/*
 * Draft priorities with byte codes HIGH 1, NORMAL 3, LOW 5; map looks one up by Int.
 */
package com.meltarix.portal.android.mail.draftsync.enums

enum class DraftPriority(val priorityInt: Byte) {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {
        val map = values().associateBy { it.priorityInt.toInt() }
    }
}
