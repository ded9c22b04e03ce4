/*
 * Holds the track-and-trace dependency graph as public provider fields that are assigned from
 * outside, not in a constructor. Each field is null until it is set, so a get through an unset
 * provider throws.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The track-and-trace component. FeatureModulesInitializer fills its providers from
 * TrackAndTraceInjectionModule and hands it on through OutboxSyncDaggerModule.component.
 */
public final class DaggerTrackAndTraceInjectionComponent {
  /**
   * Private, so the outer class cannot be created from outside; it only scopes the nested Impl.
   */
  private DaggerTrackAndTraceInjectionComponent() {
  }

  /**
   * Takes no constructor arguments and wires nothing itself. Whoever builds it must set the
   * providers a consumer needs before that consumer calls get. The fields are public and mutable,
   * so a provider can be swapped after being handed out, and code that already holds the old one
   * keeps using it.
   */
  public static final class TrackAndTraceInjectionComponentImpl {
    public Provider<Context> provideContextProvider;

    public Provider<TrackAndTraceDatabase> provideTrackAndTraceDatabaseProvider;

    public Provider<TrackAndTraceModuleAdapter> provideTrackAndTraceModulesAdapterProvider;

    public Provider<GenericOrderDao> provideGenericOrderDaoProvider;

    public Provider<GenericOrderMetaDao> provideGenericOrderMetaDaoProvider;

    public Provider<ShipmentDao> provideShipmentDaoProvider;

    public Provider<TrackingDao> provideTrackingDaoProvider;

    public Provider<MailDatabase> provideMailDatabaseProvider;

    public Provider<GenericOrderShipmentCrossRefDao> provideGenericOrderShipmentCrossRefDaoProvider;

    public Provider<FolderMetaDao> provideFolderMetaDaoProvider;

    public Provider<ExecutorService> provideSingleThreadedExecutorServiceProvider;

    public Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * Set like the other fields; nothing in this class builds the repository from the DAO
     * providers above.
     */
    public Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;
  }
}
