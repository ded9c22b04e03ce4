/*
 * Assembles a TrackAndTraceRepo from twelve injected providers plus a ShippableConverter it
 * creates itself. The providers cover the track-and-trace database and its DAOs, the mail
 * database, the module adapter, an ExecutorService, a Context and a coroutine dispatcher. The
 * constructor only stores them, and nothing is resolved until get(), which pulls one value from
 * each and builds a new repository per call.
 */
package com.meltarix.portal.android.mail.trackandtrace;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackAndTraceRepo_Factory implements Factory<TrackAndTraceRepo> {
  public final Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider;

  public final Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider;

  public final Provider<GenericOrderDao> genericOrderDaoProvider;

  public final Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider;

  public final Provider<ShipmentDao> shipmentDaoProvider;

  public final Provider<TrackingDao> trackingDaoProvider;

  /**
   * Holds the mail database, a separate type from the track-and-trace database. The repository
   * receives both.
   */
  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider;

  public final Provider<FolderMetaDao> folderMetaDaoProvider;

  public final Provider<ExecutorService> executorServiceProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Only stores the providers, so a provider that fails shows its error first when get() runs.
   */
  public TrackAndTraceRepo_Factory(Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider,
      Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<ShipmentDao> shipmentDaoProvider, Provider<TrackingDao> trackingDaoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider,
      Provider<FolderMetaDao> folderMetaDaoProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.trackAndTraceDatabaseProvider = trackAndTraceDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.genericOrderDaoProvider = genericOrderDaoProvider;
    this.genericOrderMetaDaoProvider = genericOrderMetaDaoProvider;
    this.shipmentDaoProvider = shipmentDaoProvider;
    this.trackingDaoProvider = trackingDaoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.genericOrderShipmentCrossRefDaoProvider = genericOrderShipmentCrossRefDaoProvider;
    this.folderMetaDaoProvider = folderMetaDaoProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in constructor order:
   * database, adapter, four DAOs, mail database, two more DAOs, executor, context and dispatcher.
   * ShippableConverter sits third and is built with new on every call rather than injected, so
   * each repository gets its own converter. For example, two get() calls yield two repositories
   * and two converters, while whether they share DAOs depends on how those providers are scoped.
   */
  @Override
  public TrackAndTraceRepo get() {
    return new TrackAndTraceRepo(trackAndTraceDatabaseProvider.get(), moduleAdapterProvider.get(), new ShippableConverter(), genericOrderDaoProvider.get(), genericOrderMetaDaoProvider.get(), shipmentDaoProvider.get(), trackingDaoProvider.get(), mailDatabaseProvider.get(), genericOrderShipmentCrossRefDaoProvider.get(), folderMetaDaoProvider.get(), executorServiceProvider.get(), contextProvider.get(), backgroundDispatcherProvider.get());
  }
}
