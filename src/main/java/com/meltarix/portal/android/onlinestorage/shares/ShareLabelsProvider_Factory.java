/*
 * Creates ShareLabelsProvider objects from a Context and a ShareExpirityDecider. Both providers
 * are saved by the constructor or by create(). get() asks each provider for a value and forwards
 * the two values to newInstance, which calls the ShareLabelsProvider constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareLabelsProvider_Factory implements Factory<ShareLabelsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ShareExpirityDecider> shareExpirityProvider;

  public ShareLabelsProvider_Factory(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    this.contextProvider = contextProvider;
    this.shareExpirityProvider = shareExpirityProvider;
  }

  @Override
  public ShareLabelsProvider get() {
    // The field named shareExpirityProvider supplies the decider. If ShareExpirityDecider_Factory
    // backs it, each call here builds a new decider as well as a new labels provider.
    return newInstance(contextProvider.get(), shareExpirityProvider.get());
  }

  public static ShareLabelsProvider_Factory create(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    return new ShareLabelsProvider_Factory(contextProvider, shareExpirityProvider);
  }

  public static ShareLabelsProvider newInstance(Context context,
      ShareExpirityDecider shareExpirity) {
    return new ShareLabelsProvider(context, shareExpirity);
  }
}
