/*
 * Implements the discount offer DAO over a RoomDatabase. Writes go through one insert adapter
 * inside a write transaction, and date fields are stored as ISO-8601 text. Reads expand the mail
 * id list into an IN query, resolve column indexes by name, and map each row back to an entity.
 * Text dates are parsed with ISO_DATE_TIME, which accepts the form that LocalDateTime.toString
 * writes.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Suppress("ktlint:standard:max-line-length")
public class TrustedDialogDiscountOfferDao_Impl(
  __db: RoomDatabase,
) : TrustedDialogDiscountOfferDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrustedDialogDiscountOfferEntity: EntityInsertAdapter<TrustedDialogDiscountOfferEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrustedDialogDiscountOfferEntity = object : EntityInsertAdapter<TrustedDialogDiscountOfferEntity>() {
      // nullif turns an id of 0 into NULL, so a new entity lets SQLite assign the key when
      // discountOfferId is an integer primary key. A non-zero id such as 5 instead replaces the
      // existing row 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trusteddialogdiscountoffer` (`discountOfferId`,`mailId`,`description`,`discountCode`,`availabilityStarts`,`availabilityEnds`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrustedDialogDiscountOfferEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mailId)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.discountCode)
        // toString gives ISO-8601 text (yyyy-MM-ddTHH:mm, with seconds and fractions only when
        // non-zero), which the read path parses back.
        statement.bindText(5, entity.availabilityStarts.toString())
        // The end time is optional, so a null value is stored as SQL NULL and read back as null.
        val _tmpDate: LocalDateTime? = entity.availabilityEnds
        if (_tmpDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDate.toString())
        }
      }
    }
  }

  public override suspend fun getTrustedDialogDiscountOffers(mailIds: List<Long>): List<TrustedDialogDiscountOfferEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM trusteddialogdiscountoffer WHERE mailId in (")
    // An empty list adds no placeholders, and no arguments are bound in the loop.
    appendPlaceholders(_stringBuilder, mailIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Indexes are looked up once by column name, before stepping. A missing column throws
        // rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "discountOfferId")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDiscountCode: Int = getColumnIndexOrThrow(_stmt, "discountCode")
        val _columnIndexOfAvailabilityStarts: Int = getColumnIndexOrThrow(_stmt, "availabilityStarts")
        val _columnIndexOfAvailabilityEnds: Int = getColumnIndexOrThrow(_stmt, "availabilityEnds")
        val _result: MutableList<TrustedDialogDiscountOfferEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: TrustedDialogDiscountOfferEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMailId: Long
          _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDiscountCode: String
          _tmpDiscountCode = _stmt.getText(_columnIndexOfDiscountCode)
          val _tmpAvailabilityStarts: LocalDateTime
          // A NULL start aborts the whole read with IllegalStateException, so no partial list is
          // returned.
          if (_stmt.isNull(_columnIndexOfAvailabilityStarts)) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpAvailabilityStarts = LocalDateTime.parse(_stmt.getText(_columnIndexOfAvailabilityStarts), DateTimeFormatter.ISO_DATE_TIME)
          }
          val _tmpAvailabilityEnds: LocalDateTime?
          if (_stmt.isNull(_columnIndexOfAvailabilityEnds)) {
            _tmpAvailabilityEnds = null
          } else {
            _tmpAvailabilityEnds = LocalDateTime.parse(_stmt.getText(_columnIndexOfAvailabilityEnds), DateTimeFormatter.ISO_DATE_TIME)
          }
          // Argument order must match the entity constructor: id, mailId, description,
          // discountCode, start, end.
          _item_1 = TrustedDialogDiscountOfferEntity(_tmpId,_tmpMailId,_tmpDescription,_tmpDiscountCode,_tmpAvailabilityStarts,_tmpAvailabilityEnds)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The batch runs in one transaction. REPLACE deletes a conflicting row and inserts the new one.
   */
  public override suspend fun insertTrustedDialogDiscountOffer(trustedDialogDiscountOfferEntity: ArrayList<TrustedDialogDiscountOfferEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrustedDialogDiscountOfferEntity.insert(_connection, trustedDialogDiscountOfferEntity)
  }
}
