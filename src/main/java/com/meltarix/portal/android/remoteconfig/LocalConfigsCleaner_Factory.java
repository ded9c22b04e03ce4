/*
 * Dagger factory for LocalConfigsCleaner. get asks remoteConfigsRepositoryProvider for a
 * repository on each call and builds a new cleaner around it through newInstance. Cleaners are
 * never reused, and the repository is shared only if that provider scopes it.
 */
package com.meltarix.portal.android.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalConfigsCleaner_Factory implements Factory<LocalConfigsCleaner> {
  private final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  private LocalConfigsCleaner_Factory(
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public LocalConfigsCleaner get() {
    return newInstance(remoteConfigsRepositoryProvider.get());
  }

  // This is the only way to obtain the factory, because its constructor is private.
  public static LocalConfigsCleaner_Factory create(
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    return new LocalConfigsCleaner_Factory(remoteConfigsRepositoryProvider);
  }

  public static LocalConfigsCleaner newInstance(RemoteConfigsRepository remoteConfigsRepository) {
    return new LocalConfigsCleaner(remoteConfigsRepository);
  }
}
