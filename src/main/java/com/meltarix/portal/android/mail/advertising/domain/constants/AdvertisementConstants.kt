/*
 * Maps a folder type to the folder name used for ads, reporting default IMAP folders as "custom".
 */
package com.meltarix.portal.android.mail.advertising.domain.constants

import com.meltarix.portal.android.mail.types.FolderType

fun FolderType.toAdFolderName(): String = when (this) {
    FolderType.ImapFolder.Default -> "custom"
    else -> this.toFolderName()
}
