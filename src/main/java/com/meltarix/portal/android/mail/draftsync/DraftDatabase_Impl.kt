/*
 * Implements DraftDatabase for Room's runtime. It creates each DAO once on first use and supplies
 * the open delegate, the invalidation tracker, and the migration and converter metadata that Room
 * asks for. The open delegate holds the schema: createAllTables builds the three tables, two
 * indexes and the view on a new file; onOpen turns on foreign keys for every connection; and
 * onValidateSchema rebuilds the expected description of each table and the view and compares it
 * with what the file holds. Each table is defined twice, once as SQL and once as TableInfo, and
 * the two must stay in step or validation fails.
 */
package com.meltarix.portal.android.mail.draftsync

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao_Impl
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao_Impl
import kotlin.reflect.KClass
import androidx.room.util.TableInfo.Companion.read as tableInfoRead
import androidx.room.util.ViewInfo.Companion.read as viewInfoRead

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
internal class DraftDatabase_Impl : DraftDatabase() {
  /**
   * Built on the first call of draftDao() and reused afterwards. Kotlin's lazy locks by default,
   * so concurrent first calls still get one instance.
   */
  private val _draftDao: Lazy<DraftDao> = lazy {
    DraftDao_Impl(this)
  }

  private val _draftAttachmentDao: Lazy<DraftAttachmentDao> = lazy {
    DraftAttachmentDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the file; the delegate decides how the file is
   * created, opened, migrated and checked.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // 2 is the schema version and equals the one in @Database. The first hash is the value
    // createAllTables stores in room_master_table, and Room compares a stored hash with it on open
    // to notice a schema that changed without a version change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "d9c3e3cb12aa192717cdcd4431b3470c", "da9989533dc4076356c1f5230cd1a7a1") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a row with a null id
        // makes SQLite assign the next id, and it never reuses the id of a deleted row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `account_id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `hidden_state` INTEGER NOT NULL)")
        // ON DELETE CASCADE makes deleting a revision delete its attachments. With the same rule
        // on Revision, deleting a draft removes its revisions and their attachments, provided
        // foreign keys are on for the connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DraftAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `revision_id` INTEGER NOT NULL, `name` TEXT, `attachment_uri` TEXT, `source_uri` TEXT, `thumbnail_uri` TEXT, `size` INTEGER, `content_type` TEXT, `source_type` INTEGER, FOREIGN KEY(`revision_id`) REFERENCES `Revision`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DraftAttachment_revision_id` ON `DraftAttachment` (`revision_id`)")
        // from and to are SQL keywords, which is why every column name is quoted with backticks.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Revision` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `draft_id` INTEGER NOT NULL, `previous_revision_id` INTEGER, `subject` TEXT, `sender` TEXT NOT NULL, `from` TEXT, `preview_text` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `priority` INTEGER NOT NULL, `disposition_notification_requested` INTEGER NOT NULL, `bodyUri` TEXT, `localQuoteUri` TEXT, `sync_state` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, FOREIGN KEY(`draft_id`) REFERENCES `Draft`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index name must equal the one in MIGRATION_1_2 and in the validation below, or a
        // migrated file fails the schema check.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Revision_draft_id` ON `Revision` (`draft_id`)")
        // CREATE VIEW has no IF NOT EXISTS, so this statement fails on a file that already has the
        // view. SQLite matches table names without regard to case, so draft and revision name the
        // Draft and Revision tables.
        connection.execSQL("CREATE VIEW `DraftRevisionView` AS SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row with id 42 holds the identity hash that later opens check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9c3e3cb12aa192717cdcd4431b3470c')")
      }

      // room_master_table is left in place; only the entity tables and the view are dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Draft`")
        connection.execSQL("DROP TABLE IF EXISTS `DraftAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `Revision`")
        connection.execSQL("DROP VIEW IF EXISTS `DraftRevisionView`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before migration steps and removes FTS sync triggers; the tables here declare no FTS
      // tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each table and then the view in turn, and returns at the first mismatch with a
      // message giving the expected and the found description. A file passes only when all four
      // match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDraft: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, not-null flag, position in the primary key (1 for
        // id, 0 for every other column), default value and origin. id is nullable, as in its
        // CREATE TABLE.
        _columnsDraft.put("id", Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraft.put("uid", Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraft.put("account_id", Column("account_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraft.put("isRead", Column("isRead", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraft.put("isFlagged", Column("isFlagged", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraft.put("hidden_state", Column("hidden_state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraft: MutableSet<ForeignKey> = mutableSetOf()
        // Draft declares no foreign keys and no indices, so both sets stay empty.
        val _indicesDraft: MutableSet<Index> = mutableSetOf()
        val _infoDraft: TableInfo = TableInfo("Draft", _columnsDraft, _foreignKeysDraft, _indicesDraft)
        // Reads the table's columns, foreign keys and indices from the open file.
        val _existingDraft: TableInfo = tableInfoRead(connection, "Draft")
        // For example, a Draft table without hidden_state fails here, and the message shows the
        // expected description followed by the found one.
        if (!_infoDraft.equals(_existingDraft)) {
          return ValidationResult(false, """
              |Draft(com.meltarix.portal.android.mail.draftsync.entities.Draft).
              | Expected:
              |""".trimMargin() + _infoDraft + """
              |
              | Found:
              |""".trimMargin() + _existingDraft)
        }
        val _columnsDraftAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftAttachment.put("id", Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("revision_id", Column("revision_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("name", Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("attachment_uri", Column("attachment_uri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("source_uri", Column("source_uri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("thumbnail_uri", Column("thumbnail_uri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("size", Column("size", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("content_type", Column("content_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftAttachment.put("source_type", Column("source_type", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftAttachment: MutableSet<ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns, matching the CASCADE and NO ACTION in the CREATE
        // statement.
        _foreignKeysDraftAttachment.add(ForeignKey("Revision", "CASCADE", "NO ACTION",
            listOf("revision_id"), listOf("id")))
        val _indicesDraftAttachment: MutableSet<Index> = mutableSetOf()
        // A non-unique ascending index on revision_id, under the same name that createAllTables
        // and MIGRATION_1_2 create.
        _indicesDraftAttachment.add(Index("index_DraftAttachment_revision_id", false,
            listOf("revision_id"), listOf("ASC")))
        val _infoDraftAttachment: TableInfo = TableInfo("DraftAttachment", _columnsDraftAttachment,
            _foreignKeysDraftAttachment, _indicesDraftAttachment)
        val _existingDraftAttachment: TableInfo = tableInfoRead(connection, "DraftAttachment")
        if (!_infoDraftAttachment.equals(_existingDraftAttachment)) {
          return ValidationResult(false, """
              |DraftAttachment(com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment).
              | Expected:
              |""".trimMargin() + _infoDraftAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingDraftAttachment)
        }
        val _columnsRevision: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same layout as Draft's id: nullable and first in the primary key.
        _columnsRevision.put("id", Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("draft_id", Column("draft_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("previous_revision_id", Column("previous_revision_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("subject", Column("subject", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // sender is the only TEXT column of Revision that may not be null.
        _columnsRevision.put("sender", Column("sender", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("from", Column("from", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("preview_text", Column("preview_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("to", Column("to", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("cc", Column("cc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("bcc", Column("bcc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("priority", Column("priority", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("disposition_notification_requested",
            Column("disposition_notification_requested", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("bodyUri", Column("bodyUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("localQuoteUri", Column("localQuoteUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // sync_state and creation_date are stored as integers and may not be null.
        _columnsRevision.put("sync_state", Column("sync_state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRevision.put("creation_date", Column("creation_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRevision: MutableSet<ForeignKey> = mutableSetOf()
        // Each Revision row depends on its Draft, and the delete action here is CASCADE as well.
        _foreignKeysRevision.add(ForeignKey("Draft", "CASCADE", "NO ACTION", listOf("draft_id"),
            listOf("id")))
        val _indicesRevision: MutableSet<Index> = mutableSetOf()
        _indicesRevision.add(Index("index_Revision_draft_id", false, listOf("draft_id"), listOf("ASC")))
        val _infoRevision: TableInfo = TableInfo("Revision", _columnsRevision, _foreignKeysRevision,
            _indicesRevision)
        val _existingRevision: TableInfo = tableInfoRead(connection, "Revision")
        if (!_infoRevision.equals(_existingRevision)) {
          return ValidationResult(false, """
              |Revision(com.meltarix.portal.android.mail.draftsync.entities.Revision).
              | Expected:
              |""".trimMargin() + _infoRevision + """
              |
              | Found:
              |""".trimMargin() + _existingRevision)
        }
        // Views are compared by name and SQL text, so this string must equal the one in
        // createAllTables character for character.
        val _viewDraftRevisionView: ViewInfo = ViewInfo("DraftRevisionView",
            "CREATE VIEW `DraftRevisionView` AS SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id")
        val _existingDraftRevisionView: ViewInfo = viewInfoRead(connection, "DraftRevisionView")
        if (!_viewDraftRevisionView.equals(_existingDraftRevisionView)) {
          return ValidationResult(false, """
              |DraftRevisionView(com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView).
              | Expected:
              |""".trimMargin() + _viewDraftRevisionView + """
              |
              | Found:
              |""".trimMargin() + _existingDraftRevisionView)
        }
        // Every table and the view matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The view map is keyed by lower-case names and tells the tracker that DraftRevisionView reads
   * draft and revision, so observers of the view are notified when either table changes. The
   * shadow table map stays empty because there are no FTS tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    _viewTables.put("draftrevisionview", setOf("draft", "revision"))
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Draft", "DraftAttachment",
        "Revision")
  }

  /**
   * No automatic migrations are declared, so the returned list is empty.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf()
  }

  /**
   * Each DAO is listed with an empty list because neither needs a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DraftDao::class, emptyList())
    _typeConvertersMap.put(DraftAttachmentDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * true tells Room that these tables have foreign keys among them. All three tables are cleared,
   * and the view, which reads from them, ends up empty.
   */
  public override fun clearAllTables() {
    super.performClear(true, "Draft", "DraftAttachment", "Revision")
  }

  /**
   * Returns the one instance built by the lazy delegate above.
   */
  public override fun draftDao(): DraftDao = _draftDao.value

  public override fun draftAttachmentDao(): DraftAttachmentDao = _draftAttachmentDao.value
}
