/*
 * Abstract RoomDatabase subclass with one accessor, uclDao(), which returns the UclDao instance.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.RoomDatabase

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
abstract class UclDatabase : RoomDatabase() {
    abstract fun uclDao(): UclDao
}
