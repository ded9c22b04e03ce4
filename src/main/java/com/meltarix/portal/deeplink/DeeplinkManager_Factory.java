/*
 * Supplies DeeplinkManager instances built from a string-keyed map of resolver providers plus an
 * application Context. On each get the factory resolves both the map and the context and passes
 * them to the constructor.
 */
package com.meltarix.portal.deeplink;

import android.content.Context;

import com.meltarix.portal.deeplink.resolver.DeeplinkResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkManager_Factory implements Factory<DeeplinkManager> {
  // The map holds javax.inject.Provider values rather than resolvers. A resolver is only
  // constructed when the manager calls get on its entry, so a key that is never looked up never
  // builds one.
  private final Provider<Map<String, javax.inject.Provider<DeeplinkResolver>>> resolverMapProvider;

  private final Provider<Context> appContextProvider;

  private DeeplinkManager_Factory(
      Provider<Map<String, javax.inject.Provider<DeeplinkResolver>>> resolverMapProvider,
      Provider<Context> appContextProvider) {
    this.resolverMapProvider = resolverMapProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeeplinkManager get() {
    return newInstance(resolverMapProvider.get(), appContextProvider.get());
  }

  public static DeeplinkManager_Factory create(
      Provider<Map<String, javax.inject.Provider<DeeplinkResolver>>> resolverMapProvider,
      Provider<Context> appContextProvider) {
    return new DeeplinkManager_Factory(resolverMapProvider, appContextProvider);
  }

  public static DeeplinkManager newInstance(
      Map<String, javax.inject.Provider<DeeplinkResolver>> resolverMap, Context appContext) {
    return new DeeplinkManager(resolverMap, appContext);
  }
}
