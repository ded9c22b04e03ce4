/*
 * Keeps one shared, mutable, nullable Room injection component, null until something assigns it.
 */
package com.meltarix.portal.android.database

import com.meltarix.portal.android.database.room.DaggerRoomDatabaseInjectionComponent.RoomDatabaseInjectionComponentImpl

object DatabaseModule {

    var roomDatabaseComponent: RoomDatabaseInjectionComponentImpl? = null
}
