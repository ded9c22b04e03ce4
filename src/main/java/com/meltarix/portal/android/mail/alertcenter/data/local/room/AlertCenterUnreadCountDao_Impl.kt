package com.meltarix.portal.android.mail.alertcenter.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlertCenterUnreadCountDao_Impl(
    __db: RoomDatabase,
) : AlertCenterUnreadCountDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfAlertCenterUnreadCountEntity: EntityInsertAdapter<AlertCenterUnreadCountEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfAlertCenterUnreadCountEntity = object : EntityInsertAdapter<AlertCenterUnreadCountEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `alertCenterUnreadCount_table` (`accountUuid`,`alertCenterUnreadCount`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: AlertCenterUnreadCountEntity) {
                statement.bindText(1, entity.accountUuid)
                statement.bindLong(2, entity.alertCenterUnreadCount.toLong())
            }
        }
    }

    public override suspend fun insertUnreadCount(entity: AlertCenterUnreadCountEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAlertCenterUnreadCountEntity.insert(_connection, entity)
        }

    public override fun getUnreadCountsFlow(accountUuids: List<String>): Flow<List<AlertCenterUnreadCountEntity>> {
        val _sql: String = "SELECT * FROM alertCenterUnreadCount_table WHERE accountUuid IN (" +
            accountUuids.joinToString(",") { "?" } + ")"
        return createFlow(__db, false, arrayOf("alertCenterUnreadCount_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                accountUuids.forEachIndexed { _index, _item -> _stmt.bindText(_index + 1, _item) }
                val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
                val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "alertCenterUnreadCount")
                val _result: MutableList<AlertCenterUnreadCountEntity> = ArrayList()
                while (_stmt.step()) {
                    _result.add(
                        AlertCenterUnreadCountEntity(
                            _stmt.getText(_columnIndexOfAccountUuid),
                            _stmt.getLong(_columnIndexOfUnreadCount).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
