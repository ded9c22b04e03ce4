/*
 * Builds the AlertCenterRepository from four collaborators by passing them to the module's provide
 * method. get resolves each provider in a fixed order (data store manager, communicator, database,
 * module adapter) and then delegates to the static method, which rejects a null result. Each get
 * call resolves its providers again and asks the module anew. The repository becomes a single
 * shared instance only because the component puts a DoubleCheck wrapper around this factory.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager;
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.alertcenter.di.AlertCenterScope")
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideAlertCenterRepository$alertcenter_mailcomReleaseFactory implements Factory<AlertCenterRepository> {
  private final AlertCenterInjectionModule module;

  /**
   * The component passes this provider without a caching wrapper. Because the repository provider
   * is double-checked, it is still resolved only when the repository is first built.
   */
  private final Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider;

  private final Provider<AlertCenterCommunicator> alertCenterCommunicatorProvider;

  /**
   * In the component this is the DoubleCheck-wrapped database provider, so the repository receives
   * the same database as every other consumer of that component.
   */
  private final Provider<AlertCenterDatabase> alertCenterDatabaseProvider;

  private final Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider;

  public AlertCenterInjectionModule_ProvideAlertCenterRepository$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module,
      Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider,
      Provider<AlertCenterCommunicator> alertCenterCommunicatorProvider,
      Provider<AlertCenterDatabase> alertCenterDatabaseProvider,
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider) {
    this.module = module;
    this.alertCenterDataStoreManagerProvider = alertCenterDataStoreManagerProvider;
    this.alertCenterCommunicatorProvider = alertCenterCommunicatorProvider;
    this.alertCenterDatabaseProvider = alertCenterDatabaseProvider;
    this.alertCenterModuleAdapterProvider = alertCenterModuleAdapterProvider;
  }

  @Override
  public AlertCenterRepository get() {
    // The resolved values must follow the static method's parameter order. A new dependency has to
    // be added to the fields, the constructor, create and this call together.
    return provideAlertCenterRepository$alertcenter_mailcomRelease(module, alertCenterDataStoreManagerProvider.get(), alertCenterCommunicatorProvider.get(), alertCenterDatabaseProvider.get(), alertCenterModuleAdapterProvider.get());
  }

  /**
   * create only stores the providers and resolves nothing until get, so the providers passed here
   * may themselves still be unbuilt.
   */
  public static AlertCenterInjectionModule_ProvideAlertCenterRepository$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module,
      Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider,
      Provider<AlertCenterCommunicator> alertCenterCommunicatorProvider,
      Provider<AlertCenterDatabase> alertCenterDatabaseProvider,
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider) {
    return new AlertCenterInjectionModule_ProvideAlertCenterRepository$alertcenter_mailcomReleaseFactory(module, alertCenterDataStoreManagerProvider, alertCenterCommunicatorProvider, alertCenterDatabaseProvider, alertCenterModuleAdapterProvider);
  }

  public static AlertCenterRepository provideAlertCenterRepository$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance,
      AlertCenterDataStoreManager alertCenterDataStoreManager,
      AlertCenterCommunicator alertCenterCommunicator, AlertCenterDatabase alertCenterDatabase,
      AlertCenterModuleAdapter alertCenterModuleAdapter) {
    // A null repository from the module fails here with NullPointerException rather than surfacing
    // later inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertCenterRepository$alertcenter_mailcomRelease(alertCenterDataStoreManager, alertCenterCommunicator, alertCenterDatabase, alertCenterModuleAdapter));
  }
}
