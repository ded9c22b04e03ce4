/*
 * Attachment source kinds, each with a byte code; map looks one up by that code as an Int.
 */
package com.meltarix.portal.android.mail.draftsync.enums

enum class DraftAttachmentSourceType (
    val value: Byte
){
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        val map = values().associateBy { it.value.toInt() }
    }
}
