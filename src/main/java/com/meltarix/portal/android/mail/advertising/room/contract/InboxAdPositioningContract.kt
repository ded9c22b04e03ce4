/*
 * Names the positioning table and its four columns; the positioning DAO implementation builds its
 * SQL and cursor lookups from these constants.
 */
package com.meltarix.portal.android.mail.advertising.room.contract

object InboxAdPositioningContract {
    const val INBOX_AD_POSITIONING_TABLE_NAME = "inboxadpositioningdata"
    const val FOLDER_COLUMN = "folder"
    const val ACCOUNT_UUID_COLUMN = "accountUuid"
    const val STATIC_POSITIONS_COLUMN = "staticPositions"
    const val INTERVAL_POSITION_COLUMN = "intervalPosition"
}
