/*
 * Supplies MobileContextAdvertisementStatusSource objects for Dagger from a single dependency, the
 * MobileContextListener nested in NetworkCommunicatorProvider. create() wraps a provider for it,
 * and each get() resolves that provider and passes the listener to newInstance. newInstance calls
 * the one-argument constructor and returns a new source every time.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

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
public final class MobileContextAdvertisementStatusSource_Factory implements Factory<MobileContextAdvertisementStatusSource> {
  private final Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider;

  private MobileContextAdvertisementStatusSource_Factory(
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider) {
    this.mobileContextListenerProvider = mobileContextListenerProvider;
  }

  @Override
  public MobileContextAdvertisementStatusSource get() {
    // The listener is fetched on each call rather than in the constructor, so this factory can be
    // created before the listener is available.
    return newInstance(mobileContextListenerProvider.get());
  }

  public static MobileContextAdvertisementStatusSource_Factory create(
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider) {
    return new MobileContextAdvertisementStatusSource_Factory(mobileContextListenerProvider);
  }

  public static MobileContextAdvertisementStatusSource newInstance(
      NetworkCommunicatorProvider.MobileContextListener mobileContextListener) {
    return new MobileContextAdvertisementStatusSource(mobileContextListener);
  }
}
