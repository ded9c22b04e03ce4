package com.meltarix.portal.android.database.room.dao

/**
 * Names for the column types that the mail DAOs read and write.
 */
typealias MailId = Long
typealias LocalMailId = Long
typealias VirtualFolderId = Long
typealias MailPreview = String
typealias MailBody = String
