package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Names for the column types that the mail DAOs read and write.
 */
typealias MailId = Long
typealias LocalMailId = Long
typealias VirtualFolderId = Long
typealias MailPreview = String
typealias MailBody = String
typealias VirtualFolderDatabaseRepresentation = VirtualFolderEntity
typealias FolderWithSubFolderCount = FolderManagementEntity
