/*
 * Makes the library's RoomMailProvider available under this package, adding nothing.
 */
package com.mail.mobile.android.mail.provider

class RoomMailProvider : com.meltarix.portal.android.database.room.RoomMailProvider()
