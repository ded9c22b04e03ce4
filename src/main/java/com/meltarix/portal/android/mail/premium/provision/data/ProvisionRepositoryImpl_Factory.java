/*
 * Creates ProvisionRepositoryImpl from a TimeProvider for Dagger graphs. Each get() takes a value
 * from the time provider and constructs a new repository; caching one repository per graph is left
 * to whoever wraps this factory.
 */
package com.meltarix.portal.android.mail.premium.provision.data;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvisionRepositoryImpl_Factory implements Factory<ProvisionRepositoryImpl> {
  private final Provider<TimeProvider> timeProvider;

  private ProvisionRepositoryImpl_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ProvisionRepositoryImpl get() {
    // Builds a fresh repository on every call; whether the TimeProvider is shared depends on the
    // provider passed to create.
    return newInstance(timeProvider.get());
  }

  public static ProvisionRepositoryImpl_Factory create(Provider<TimeProvider> timeProvider) {
    return new ProvisionRepositoryImpl_Factory(timeProvider);
  }

  public static ProvisionRepositoryImpl newInstance(TimeProvider timeProvider) {
    return new ProvisionRepositoryImpl(timeProvider);
  }
}
