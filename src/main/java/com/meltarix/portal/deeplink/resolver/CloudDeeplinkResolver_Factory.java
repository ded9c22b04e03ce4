/*
 * Supplies CloudDeeplinkResolver instances, each built around the Context resolved from the single
 * provider when get is called.
 */
package com.meltarix.portal.deeplink.resolver;

import android.content.Context;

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
public final class CloudDeeplinkResolver_Factory implements Factory<CloudDeeplinkResolver> {
  private final Provider<Context> contextProvider;

  private CloudDeeplinkResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Nothing is cached here: every call constructs a new resolver, even when the provider hands
  // back the same Context.
  @Override
  public CloudDeeplinkResolver get() {
    return newInstance(contextProvider.get());
  }

  public static CloudDeeplinkResolver_Factory create(Provider<Context> contextProvider) {
    return new CloudDeeplinkResolver_Factory(contextProvider);
  }

  // Direct construction path for callers that already hold a Context.
  public static CloudDeeplinkResolver newInstance(Context context) {
    return new CloudDeeplinkResolver(context);
  }
}
