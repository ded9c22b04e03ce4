/*
 * Builds the Room database named "alertcenter" from the Context held by an instance factory, with
 * one explicit migration registered.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AlertCenterInjectionModule_ProvideAlertCenterDatabaseBindingFactory implements Factory<AlertCenterDatabase> {
  public final InstanceFactory contextProvider;

  public AlertCenterInjectionModule_ProvideAlertCenterDatabaseBindingFactory(AlertCenterInjectionModule module, InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call runs the Room builder again and returns a new database object; this factory keeps no
   * reference to it.
   */
  @Override
  public AlertCenterDatabase get() {
    // The holder is untyped, so its value is cast; a non-Context value throws ClassCastException
    // before Room is touched.
    Context context = (Context) contextProvider.get();
    // Migration 1->2 is explicit; anything else falls back to recreating the database
    return Room.databaseBuilder(context, AlertCenterDatabase.class, "alertcenter")
        .addMigrations(AlertCenterDatabase.MIGRATION_1_2)
        .fallbackToDestructiveMigration(false)
        .build();
  }
}
