package com.meltarix.portal.android.mail.alertcenter.data.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

private const val DEFAULT_ALERT_STATE = "UNREAD"

/**
 * Entity for room DB table alert_state_table.
 * When the update mutation of alert item is posted to the remote, we keep the data in this table
 */
@Entity(
    tableName = "alert_state_table"
)
internal data class AlertCenterUpdateAlertStateEntity(
    /**
     * Alert id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    /**
     * Is Alert item Available
     */
    @ColumnInfo(name = "isAvailable")
    val isAvailable: Boolean = true,
    /**
     * On alert item update interaction, alert state to be updated
     */
    @ColumnInfo(name = "alertState")
    val alertState: String = DEFAULT_ALERT_STATE,
    /**
     * Next target version code after running latest update set alert items query
     */
    @ColumnInfo(name = "targetVersionCode")
    val targetVersionCode: Int = 0,
    /**
     * On alert item update interaction, creation time stamp, to be updated
     */
    @ColumnInfo(name = "creationTimestamp")
    val creationTimestamp: Long = 0
)
