/*
 * Builds LoadConfirmationMetadataUseCase objects from three dependencies: a module adapter, a
 * tracker and a background CoroutineDispatcher. The factory keeps one provider per dependency. get
 * resolves all three and passes them to newInstance, which calls the use case constructor.
 */
package com.meltarix.portal.android.securityverification.confirmation.domain.metadata;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadConfirmationMetadataUseCase_Factory implements Factory<LoadConfirmationMetadataUseCase> {
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public LoadConfirmationMetadataUseCase_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Each call asks all three providers again, in argument order, and returns a new use case. Two
   * get calls therefore yield two distinct objects, even if the providers hand back the same
   * dependencies.
   */
  @Override
  public LoadConfirmationMetadataUseCase get() {
    return newInstance(moduleAdapterProvider.get(), trackerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static LoadConfirmationMetadataUseCase_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // Returns a new factory each time. Providers are only stored here and are not asked for values
    // until get runs.
    return new LoadConfirmationMetadataUseCase_Factory(moduleAdapterProvider, trackerProvider, backgroundDispatcherProvider);
  }

  /**
   * Lets a caller who already holds the three values build the use case without any providers. The
   * argument order matches the use case constructor.
   */
  public static LoadConfirmationMetadataUseCase newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, Tracker tracker,
      CoroutineDispatcher backgroundDispatcher) {
    return new LoadConfirmationMetadataUseCase(moduleAdapter, tracker, backgroundDispatcher);
  }
}
