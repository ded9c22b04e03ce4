package com.meltarix.portal.android.mail.emig.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class DomainDao_Impl(
  __db: RoomDatabase,
) : DomainDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrustedDomain: EntityInsertAdapter<TrustedDomain>
  init {
    this.__db = __db
    this.__insertAdapterOfTrustedDomain = object : EntityInsertAdapter<TrustedDomain>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trusted_domain` (`domain`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrustedDomain) {
        statement.bindText(1, entity.domain)
      }
    }
  }

  public override fun insertAll(domains: List<TrustedDomain>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTrustedDomain.insert(_connection, domains)
  }

  public override fun replaceAll(domains: List<TrustedDomain>): Unit = performBlocking(__db, false, true) { _ ->
    super@DomainDao_Impl.replaceAll(domains)
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM trusted_domain"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
