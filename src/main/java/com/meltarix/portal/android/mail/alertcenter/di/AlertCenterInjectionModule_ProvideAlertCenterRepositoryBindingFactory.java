/*
 * Assembles the alert-center repository from a communicator, the Room database, the module
 * adapter, the fixed config and the app-update notification provider. get() fetches one of each,
 * then takes two DAOs from the database. The unread-count DAO goes, with the communicator, into a
 * data repository. The update-alert DAO goes, with the adapter and the notification provider, into
 * an updates repository. Both sub-repositories and the config are then passed to
 * AlertCenterRepositoryImpl, so every call builds a fresh repository graph.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.alertcenter.config.AlertCenterFixedConfig;
import com.meltarix.portal.android.mail.alertcenter.config.AlertCenterFixedConfig_Factory;
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase;
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUnreadCountDao;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator_Factory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterDataRepositoryImpl;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepositoryImpl;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterUpdatesRepositoryImpl;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AppUpdateNotificationProvider;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AppUpdateNotificationProvider_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertCenterInjectionModule_ProvideAlertCenterRepositoryBindingFactory
    implements Factory<AlertCenterRepositoryImpl> {
  /**
   * The communicator, config and notification sources are held as their concrete factory classes,
   * not as Provider. Each get() on them constructs a new object, so none of the three is shared
   * between repositories built by separate calls.
   */
  public final AlertCenterCommunicator_Factory alertCenterCommunicatorProvider;

  public final Provider<AlertCenterDatabase> alertCenterDatabaseProvider;

  public final Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider;

  public final AlertCenterFixedConfig_Factory alertCenterFixedConfigProvider;

  public final AppUpdateNotificationProvider_Factory appUpdateNotificationProvider;

  /**
   * The database and adapter providers arrive as raw Provider types and are stored in typed
   * fields. A provider of the wrong type is accepted here and only fails with ClassCastException
   * when get() uses its value.
   */
  public AlertCenterInjectionModule_ProvideAlertCenterRepositoryBindingFactory(
      AlertCenterInjectionModule module,
      AlertCenterCommunicator_Factory alertCenterCommunicatorProvider,
      Provider alertCenterDatabaseProvider, Provider alertCenterModuleAdapterProvider,
      AlertCenterFixedConfig_Factory alertCenterFixedConfigProvider,
      AppUpdateNotificationProvider_Factory appUpdateNotificationProvider) {
    this.alertCenterCommunicatorProvider = alertCenterCommunicatorProvider;
    this.alertCenterDatabaseProvider = alertCenterDatabaseProvider;
    this.alertCenterModuleAdapterProvider = alertCenterModuleAdapterProvider;
    this.alertCenterFixedConfigProvider = alertCenterFixedConfigProvider;
    this.appUpdateNotificationProvider = appUpdateNotificationProvider;
  }

  @Override
  public AlertCenterRepositoryImpl get() {
    // All five dependencies are fetched before any repository is built, so a failure in any
    // provider aborts the call before partial repositories exist.
    AlertCenterCommunicator communicator = alertCenterCommunicatorProvider.get();
    AlertCenterDatabase database = alertCenterDatabaseProvider.get();
    AlertCenterModuleAdapter adapter = alertCenterModuleAdapterProvider.get();
    AlertCenterFixedConfig config = alertCenterFixedConfigProvider.get();
    AppUpdateNotificationProvider notificationProvider = appUpdateNotificationProvider.get();
    // One database object supplies both DAOs, so the data and updates repositories work against
    // the same database.
    AlertCenterUnreadCountDao dao = database.alertCenterUnreadCountDao();
    AlertCenterDataRepositoryImpl dataRepository = new AlertCenterDataRepositoryImpl(dao, communicator);
    AlertCenterUpdatesRepositoryImpl updatesRepository = new AlertCenterUpdatesRepositoryImpl(adapter,
        notificationProvider, database.alertCenterUpdateAlertDao());
    return new AlertCenterRepositoryImpl(dataRepository, updatesRepository, config);
  }
}
