package com.meltarix.portal.android.mail.alertcenter.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AlertCenterLocalAlertsDao_Impl(
    __db: RoomDatabase,
) : AlertCenterLocalAlertsDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfAlertCenterUpdateAlertStateEntity: EntityInsertAdapter<AlertCenterUpdateAlertStateEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfAlertCenterUpdateAlertStateEntity = object : EntityInsertAdapter<AlertCenterUpdateAlertStateEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `alert_state_table` (`id`,`isAvailable`,`alertState`,`targetVersionCode`,`creationTimestamp`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: AlertCenterUpdateAlertStateEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, if (entity.isAvailable) 1L else 0L)
                statement.bindText(3, entity.alertState)
                statement.bindLong(4, entity.targetVersionCode.toLong())
                statement.bindLong(5, entity.creationTimestamp)
            }
        }
    }

    override suspend fun insertUpdateAlertState(entity: AlertCenterUpdateAlertStateEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAlertCenterUpdateAlertStateEntity.insert(_connection, entity)
        }

    override suspend fun getUpdateAlertState(): AlertCenterUpdateAlertStateEntity? =
        performSuspending(__db, true, false) { _connection -> readUpdateAlertState(_connection.prepare(SQL_SELECT)) }

    override fun getUpdateAlertStateFlow(): Flow<AlertCenterUpdateAlertStateEntity?> =
        createFlow(__db, false, arrayOf("alert_state_table")) { _connection ->
            readUpdateAlertState(_connection.prepare(SQL_SELECT))
        }

    private fun readUpdateAlertState(_stmt: SQLiteStatement): AlertCenterUpdateAlertStateEntity? {
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfAlertState: Int = getColumnIndexOrThrow(_stmt, "alertState")
            val _columnIndexOfTargetVersionCode: Int = getColumnIndexOrThrow(_stmt, "targetVersionCode")
            val _columnIndexOfCreationTimestamp: Int = getColumnIndexOrThrow(_stmt, "creationTimestamp")
            return if (_stmt.step()) {
                AlertCenterUpdateAlertStateEntity(
                    _stmt.getLong(_columnIndexOfId).toInt(),
                    _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                    _stmt.getText(_columnIndexOfAlertState),
                    _stmt.getLong(_columnIndexOfTargetVersionCode).toInt(),
                    _stmt.getLong(_columnIndexOfCreationTimestamp),
                )
            } else {
                null
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        private const val SQL_SELECT = "SELECT * FROM alert_state_table LIMIT 1"

        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
