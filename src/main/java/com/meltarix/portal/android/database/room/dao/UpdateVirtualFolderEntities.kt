/*
 * Applies an update for a list of virtual folder entities on the supplied connection by handing
 * the whole list to the DAO's updateAdapter, which decides what is written.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

import java.util.ArrayList

internal class UpdateVirtualFolderEntities(
    private val dao: VirtualFolderDao_Impl,
    private val param: ArrayList<VirtualFolderEntity>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        dao.updateAdapter.handleMultiple(_connection, param)
    }
}
