/*
 * Maps outbox mail priorities to byte codes, where HIGH is 1, NORMAL is 3 and LOW is 5.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxMailPriority(val priorityInt: Byte) {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {
        /**
         * A null or unmatched value, such as 4, falls back to NORMAL.
         */
        fun fromInt(integer: Int?): OutboxMailPriority {
            return values().find { it.priorityInt.toInt() == integer } ?: NORMAL
        }
    }
}
