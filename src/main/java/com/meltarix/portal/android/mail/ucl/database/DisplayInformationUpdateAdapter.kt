/*
 * Binds a DisplayInformationEntity to an UPDATE that rewrites the row whose account_uuid matches
 * the entity's, and UclDao_Impl calls it from update(entityClass). If no row matches, nothing
 * changes. With OR REPLACE, a uniqueness conflict removes the conflicting row instead of failing.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity

@Suppress("DEPRECATION", "DEPRECATION", "DEPRECATION", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING")
internal class DisplayInformationUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DisplayInformationEntity>() {
  protected override fun createQuery(): String = "UPDATE OR REPLACE `ucl_display_information` SET `account_uuid` = ?,`is_shown` = ?,`user_action` = ? WHERE `account_uuid` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DisplayInformationEntity) {
    val _tmpaccountUuid: String = entity.accountUuid
    statement.bindText(1, _tmpaccountUuid)
    val _tmp: Int = if (entity.isShown) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmpuserAction: String? = entity.userAction
    if (_tmpuserAction == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpuserAction)
    }
    // The WHERE key reuses the same account UUID that is bound as the new value, so this update
    // can never move a row to another account.
    statement.bindText(4, _tmpaccountUuid)
  }
}
