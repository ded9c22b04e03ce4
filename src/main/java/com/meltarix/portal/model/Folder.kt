/*
 * Identifies a mail list folder by id, split into IMAP and virtual subtypes with isVirtual fixed
 * by subtype; withFolderId picks the subtype, and companion constants hold sentinel ids.
 */
package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

sealed class Folder
private constructor(
    open val folderId: Long, val isVirtual: Boolean) : MailList {


    @Parcelize
    data class ImapFolder(override val folderId: Long) : Folder(folderId, false)

    @Parcelize
    data class VirtualFolder(override val folderId: Long) : Folder(folderId, true)

    val isInvalidFolder: Boolean
        get() {
            // Compares ids only, so a VirtualFolder with id -300 also counts as invalid.
            return this.folderId == Invalid.folderId || this == Invalid
        }

    companion object {
        @JvmStatic
        fun withFolderId(folderId: Long, isVirtual: Boolean): Folder {
            if (isVirtual) {
                return VirtualFolder(folderId)
            }
            return ImapFolder(folderId)
        }

        @JvmField
        val Invalid = ImapFolder(-300L)

        @JvmField
        val UnifiedInbox = ImapFolder(-200L)

        @JvmField
        val NoParentFolder = ImapFolder(-1L)

    }

}
