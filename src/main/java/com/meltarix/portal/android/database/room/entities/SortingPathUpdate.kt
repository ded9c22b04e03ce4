/*
 * Pairs a folder id with the sorting path it should receive.
 */
package com.meltarix.portal.android.database.room.entities

data class SortingPathUpdate(val folderId: Long, val newSortingPath: String)
