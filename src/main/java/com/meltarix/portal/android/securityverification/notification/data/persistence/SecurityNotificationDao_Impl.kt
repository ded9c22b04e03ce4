/*
 * Carries out the three notification queries over Room's SQLite connection. The insert goes
 * through an adapter built once in init. The delete and the lookup each prepare their own
 * statement, bind arguments by 1-based position, step it and close it in finally, so a throwing
 * step cannot leave the statement open. Both writes run in a transaction that is not read-only,
 * and the lookup runs read-only without one.
 */
package com.meltarix.portal.android.securityverification.notification.`data`.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.securityverification.notification.`data`.SecurityNotificationEntity

@Suppress("ClassName", "RedundantSuppression")
public class SecurityNotificationDao_Impl(
  database: RoomDatabase
) : SecurityNotificationDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfSecurityNotificationEntity: EntityInsertAdapter<SecurityNotificationEntity>

  init {
    this.__db = database
    this.__insertAdapterOfSecurityNotificationEntity = object : EntityInsertAdapter<SecurityNotificationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `security_notification` (`notificationId`,`id`,`insertedDate`,`clientId`,`confirmationId`) VALUES (?,nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SecurityNotificationEntity) {
        // Positions 1 to 5 must follow the column order written in the INSERT text above.
        statement.bindLong(1, entity.notificationId.toLong())
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.insertedDate)
        statement.bindText(4, entity.clientId)
        statement.bindText(5, entity.confirmationId)
      }
    }
  }

  public override suspend fun saveSecurityNotification(notification: SecurityNotificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSecurityNotificationEntity.insert(_connection, notification)
  }

  public override suspend fun deleteNotificationsByClientId(clientId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM security_notification WHERE clientId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, clientId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getLastNotificationSince(clientId: String, minInsertedDate: Long): SecurityNotificationEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM security_notification WHERE clientId = ? AND insertedDate >= ? ORDER BY insertedDate DESC LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, clientId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, minInsertedDate)
      // Each index is looked up by column name and throws when the result has no such column.
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfInsertedDate: Int = getColumnIndexOrThrow(_stmt, "insertedDate")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfConfirmationId: Int = getColumnIndexOrThrow(_stmt, "confirmationId")
      val _result: SecurityNotificationEntity?
      if (_stmt.step()) {
        // notificationId was stored from an Int, so narrowing the long back with toInt() keeps its
        // value.
        _result = SecurityNotificationEntity(
            _stmt.getLong(_columnIndexOfNotificationId).toInt(),
            _stmt.getLong(_columnIndexOfId),
            _stmt.getLong(_columnIndexOfInsertedDate),
            _stmt.getText(_columnIndexOfClientId),
            _stmt.getText(_columnIndexOfConfirmationId),
        )
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
