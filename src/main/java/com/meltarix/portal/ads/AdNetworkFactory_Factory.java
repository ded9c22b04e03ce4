/*
 * Stateless Dagger factory for AdNetworkFactory. create hands out one shared factory, and get and
 * newInstance each construct a new AdNetworkFactory with no arguments.
 */
package com.meltarix.portal.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable marker is metadata only. get itself never caches.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdNetworkFactory_Factory implements Factory<AdNetworkFactory> {
  @Override
  public AdNetworkFactory get() {
    return newInstance();
  }

  public static AdNetworkFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdNetworkFactory newInstance() {
    return new AdNetworkFactory();
  }

  // The holder idiom makes the JVM create the shared factory lazily and only once.
  private static final class InstanceHolder {
    private static final AdNetworkFactory_Factory INSTANCE = new AdNetworkFactory_Factory();
  }
}
