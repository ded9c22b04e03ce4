package com.meltarix.portal.android.database.room.dao

// Runs the default FolderDao implementation for the given DAO instance.
public suspend fun updateFolderNameAndPath(dao: FolderDao_Impl, folderId: Long, newName: String, newPath: String): Unit =
    dao.updateFolderNameAndPath(folderId, newName, newPath)
