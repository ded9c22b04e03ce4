/*
 * Binds a DisplayInformationEntity to a three-column insert on ucl_display_information, and
 * UclDao_Impl keeps one instance for inserting display information. With INSERT OR IGNORE, a row
 * that would break a constraint is skipped without error, so any stored row stays unchanged.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity

@Suppress("DEPRECATION", "DEPRECATION", "DEPRECATION", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING")
internal class DisplayInformationInsertAdapter : EntityInsertAdapter<DisplayInformationEntity>() {
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ucl_display_information` (`account_uuid`,`is_shown`,`user_action`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DisplayInformationEntity) {
    statement.bindText(1, entity.accountUuid)
    // Booleans are stored as 1 or 0, which matches the non-zero check used when is_shown is read
    // back.
    val _tmp: Int = if (entity.isShown) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmpuserAction: String? = entity.userAction
    if (_tmpuserAction == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpuserAction)
    }
  }
}
