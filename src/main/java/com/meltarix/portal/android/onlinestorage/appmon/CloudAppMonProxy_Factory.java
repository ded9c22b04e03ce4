/*
 * Supplies CloudAppMonProxy instances to a Dagger graph, built from an AppMon and a
 * MonitoringConfig. create() or the constructor stores the two providers, and get() resolves both
 * and hands them to newInstance(), which calls the CloudAppMonProxy constructor.
 */
package com.meltarix.portal.android.onlinestorage.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudAppMonProxy_Factory implements Factory<CloudAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  public CloudAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    this.appMonProvider = appMonProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
  }

  @Override
  public CloudAppMonProxy get() {
    // Every get() builds a new proxy, and the AppMon provider is called before the
    // MonitoringConfig provider, so an exception from the first stops the second from running.
    return newInstance(appMonProvider.get(), monitoringConfigProvider.get());
  }

  public static CloudAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    return new CloudAppMonProxy_Factory(appMonProvider, monitoringConfigProvider);
  }

  public static CloudAppMonProxy newInstance(AppMon appMon, MonitoringConfig monitoringConfig) {
    return new CloudAppMonProxy(appMon, monitoringConfig);
  }
}
