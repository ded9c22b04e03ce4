/*
 * Supplies CriteoWrapper instances to Dagger. get pulls a context and two module adapters from
 * their providers and passes them to newInstance, which calls the wrapper's constructor. The empty
 * ScopeMetadata marks the wrapper as unscoped, and get keeps nothing between calls, so each call
 * builds a new wrapper.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CriteoWrapper_Factory implements Factory<CriteoWrapper> {
  // Whatever Context this provider returns is passed as the wrapper's appContext argument, with no
  // check of its kind.
  private final Provider<Context> appContextProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public CriteoWrapper_Factory(Provider<Context> appContextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.appContextProvider = appContextProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public CriteoWrapper get() {
    // Providers are queried in the order context, config adapter, feature adapter, matching the
    // constructor parameters.
    return newInstance(appContextProvider.get(), coCosConfigModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static CriteoWrapper_Factory create(Provider<Context> appContextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new CriteoWrapper_Factory(appContextProvider, coCosConfigModuleAdapterProvider, featureManagerModuleAdapterProvider);
  }

  public static CriteoWrapper newInstance(Context appContext,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    // Lets code that already holds the three values build a wrapper without going through
    // providers.
    return new CriteoWrapper(appContext, coCosConfigModuleAdapter, featureManagerModuleAdapter);
  }
}
