package com.meltarix.portal.android.mail.outboxsync

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao_Impl
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao_Impl
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNCHECKED_CAST"])
public class OutboxDatabase_Impl : OutboxDatabase() {
  private val _outboxDao: Lazy<OutboxDao> = lazy {
    OutboxDao_Impl(this)
  }

  private val _outboxAttachmentDao: Lazy<OutboxAttachmentDao> = lazy {
    OutboxAttachmentDao_Impl(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      shadowTablesMap,
      viewTables,
      "OutboxMail",
      "OutboxAttachment",
    )
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "f0f96b2a5b846c26d2a57c4af0216455", "001580854afae1667c57a418f953ae45") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OutboxMail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `from` TEXT NOT NULL, `preview_text` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `priority` INTEGER NOT NULL, `disposition_notification_requested` INTEGER NOT NULL, `bodyUri` TEXT NOT NULL, `sync_state` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, `enhanced_status_message` TEXT, `forwarded_quoted_mailId` TEXT, `quoted_quoted_mailId` TEXT, `is_html` INTEGER NOT NULL, `uuid` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OutboxAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mail_id` INTEGER NOT NULL, `name` TEXT, `attachment_uri` TEXT, `source_uri` TEXT, `thumbnail_uri` TEXT, `size` INTEGER, `content_type` TEXT, `source_type` INTEGER NOT NULL, FOREIGN KEY(`mail_id`) REFERENCES `OutboxMail`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_OutboxAttachment_mail_id` ON `OutboxAttachment` (`mail_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0f96b2a5b846c26d2a57c4af0216455')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `OutboxMail`")
        connection.execSQL("DROP TABLE IF EXISTS `OutboxAttachment`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsOutboxMail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOutboxMail.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("account_id", TableInfo.Column(
            name = "account_id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("subject", TableInfo.Column(
            name = "subject",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("sender", TableInfo.Column(
            name = "sender",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("from", TableInfo.Column(
            name = "from",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("preview_text", TableInfo.Column(
            name = "preview_text",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("to", TableInfo.Column(
            name = "to",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("cc", TableInfo.Column(
            name = "cc",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("bcc", TableInfo.Column(
            name = "bcc",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("priority", TableInfo.Column(
            name = "priority",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("disposition_notification_requested", TableInfo.Column(
            name = "disposition_notification_requested",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("bodyUri", TableInfo.Column(
            name = "bodyUri",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("sync_state", TableInfo.Column(
            name = "sync_state",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("creation_date", TableInfo.Column(
            name = "creation_date",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("enhanced_status_message", TableInfo.Column(
            name = "enhanced_status_message",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("forwarded_quoted_mailId", TableInfo.Column(
            name = "forwarded_quoted_mailId",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("quoted_quoted_mailId", TableInfo.Column(
            name = "quoted_quoted_mailId",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("is_html", TableInfo.Column(
            name = "is_html",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxMail.put("uuid", TableInfo.Column(
            name = "uuid",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysOutboxMail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOutboxMail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOutboxMail: TableInfo = TableInfo("OutboxMail", _columnsOutboxMail,
            _foreignKeysOutboxMail, _indicesOutboxMail)
        val _existingOutboxMail: TableInfo = read(connection, "OutboxMail")
        if (!_infoOutboxMail.equals(_existingOutboxMail)) {
          return ValidationResult(false, """
              |OutboxMail(com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail).
              | Expected:
              |""".trimMargin() + _infoOutboxMail + """
              |
              | Found:
              |""".trimMargin() + _existingOutboxMail)
        }
        val _columnsOutboxAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOutboxAttachment.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("mail_id", TableInfo.Column(
            name = "mail_id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("name", TableInfo.Column(
            name = "name",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("attachment_uri", TableInfo.Column(
            name = "attachment_uri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("source_uri", TableInfo.Column(
            name = "source_uri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("thumbnail_uri", TableInfo.Column(
            name = "thumbnail_uri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("size", TableInfo.Column(
            name = "size",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("content_type", TableInfo.Column(
            name = "content_type",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsOutboxAttachment.put("source_type", TableInfo.Column(
            name = "source_type",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysOutboxAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysOutboxAttachment.add(TableInfo.ForeignKey("OutboxMail", "CASCADE", "NO ACTION",
            listOf("mail_id"), listOf("id")))
        val _indicesOutboxAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesOutboxAttachment.add(TableInfo.Index("index_OutboxAttachment_mail_id", false,
            listOf("mail_id"), listOf("ASC")))
        val _infoOutboxAttachment: TableInfo = TableInfo("OutboxAttachment",
            _columnsOutboxAttachment, _foreignKeysOutboxAttachment, _indicesOutboxAttachment)
        val _existingOutboxAttachment: TableInfo = read(connection, "OutboxAttachment")
        if (!_infoOutboxAttachment.equals(_existingOutboxAttachment)) {
          return ValidationResult(false, """
              |OutboxAttachment(com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment).
              | Expected:
              |""".trimMargin() + _infoOutboxAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingOutboxAttachment)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    migrations.add(OutboxDatabase_AutoMigration_3_4_Impl())
    return migrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OutboxDao::class, emptyList())
    _typeConvertersMap.put(OutboxAttachmentDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun clearAllTables() {
    super.performClear(true, "OutboxMail", "OutboxAttachment")
  }

  public override fun outboxDao(): OutboxDao = _outboxDao.value

  public override fun attachmentDao(): OutboxAttachmentDao = _outboxAttachmentDao.value
}
