/*
 * Declares a read-only set of two folder types: the IMAP inbox and the general smart folder.
 */
package com.meltarix.portal.android.mail.ucl.extension

import com.meltarix.portal.android.mail.types.FolderType

val supportedFolders = setOf(
    FolderType.ImapFolder.Inbox,
    FolderType.SmartFolder.General
)
