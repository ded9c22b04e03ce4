/*
 * Dagger factory that builds an IAPConfigurationProvider from context, preferences, version code
 * provider, PayMail manager and bucket provider, resolving each from its provider on every get()
 * call.
 */
package com.meltarix.portal.cocosconfig.iap;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IAPConfigurationProvider_Factory implements Factory<IAPConfigurationProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<VersionCodeProvider> versionCodeProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<CocosBucketProvider> cocosBucketProvider;

  /**
   * The version code and bucket dependencies arrive as their concrete factory classes but are
   * stored in Provider fields, so get() handles all five inputs the same way.
   */
  public IAPConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      VersionCodeProvider_Factory versionCodeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      CocosBucketProvider_Factory cocosBucketProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.cocosBucketProvider = cocosBucketProvider;
  }

  @Override
  public IAPConfigurationProvider get() {
    // Argument order must follow the IAPConfigurationProvider constructor: context, preferences,
    // version code, PayMail manager, then bucket provider.
    return new IAPConfigurationProvider(contextProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), payMailManagerProvider.get(), cocosBucketProvider.get());
  }
}
