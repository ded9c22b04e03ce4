/*
 * Creates a ConfixRequestParametersProviderImpl from a bucket provider and a supplier that lists
 * the stored accounts. Both dependencies are resolved once per get. The accounts themselves are
 * read only when the supplier is invoked.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.remoteconfig.ConfixRequestParametersProviderImpl;

import dagger.internal.Factory;
import kotlin.collections.ArraysKt;
import dagger.internal.Provider;

public final class RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory implements Factory {
  public final Provider<CocosBucketProvider> cocosBucketProvider;

  public final Provider<Preferences> preferencesProvider;

  public RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory(
      RemoteConfigsDaggerModule module, CocosBucketProvider_Factory cocosBucketProvider,
      Provider preferencesProvider) {
    // The concrete CocosBucketProvider factory is stored under the Provider field type.
    this.cocosBucketProvider = cocosBucketProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    CocosBucketProvider bucketProvider = cocosBucketProvider.get();
    // Each supplier call copies the current accounts array into a new list via ArraysKt.toList, so
    // a list already handed out does not change later.
    Preferences preferences = preferencesProvider.get();
    // Preferences is resolved once here and captured by the lambda, so every count reads the
    // accounts of that same instance.
    return new ConfixRequestParametersProviderImpl(bucketProvider, () -> ArraysKt.toList(preferences.getAccounts()));
  }
}
