package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.remoteconfig.ConfixRequestParametersProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory implements Factory {
  public final Provider<CocosBucketProvider> cocosBucketProvider;

  public final Provider<Preferences> preferencesProvider;

  public RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory(
      RemoteConfigsDaggerModule module, CocosBucketProvider_Factory cocosBucketProvider,
      Provider preferencesProvider) {
    this.cocosBucketProvider = cocosBucketProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    CocosBucketProvider bucketProvider = cocosBucketProvider.get();
    Preferences preferences = preferencesProvider.get();
    // Preferences is resolved once here and captured by the lambda, so every account lookup uses
    // that same instance.
    return new ConfixRequestParametersProviderImpl(bucketProvider, account -> {

      // Maps an account to its implementation id by UUID. A null account throws, because getUuid()
      // is called on it directly.
      return preferences

          .getAccountImplId(account.getUuid());
    });
  }
}
