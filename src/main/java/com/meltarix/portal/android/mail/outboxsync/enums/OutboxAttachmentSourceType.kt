/*
 * Tags each outbox attachment source with a fixed byte code from 0 to 2.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxAttachmentSourceType(val value: Byte) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object
}
