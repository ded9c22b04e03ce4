/*
 * Room database at schema version 1, holding only the trusted_domain table.
 */
package com.meltarix.portal.android.mail.emig.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [TrustedDomain::class], version = 1)
abstract class DomainDatabase : RoomDatabase() {
    abstract fun domainDao(): DomainDao
}
