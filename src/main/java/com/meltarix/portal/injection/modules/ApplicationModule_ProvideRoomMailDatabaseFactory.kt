/*
 * Dagger factory for MailDatabase. The !! throws NullPointerException unless DatabaseModule's room
 * component was set before get is called.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.MailDatabase

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApplicationModule_ProvideRoomMailDatabaseFactory : Factory<MailDatabase> {
  override fun `get`(): MailDatabase {
    val instance = DatabaseModule.roomDatabaseComponent!!.getMailDatabase()
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
