/*
 * Creates UpsellingLabelBuilder instances for Dagger from a Context and an UpsellingConfig.
 * Instances of this factory come from the static create. get() resolves both providers and passes
 * the values to newInstance, which any code may call with values it already has.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingLabelBuilder_Factory implements Factory<UpsellingLabelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingLabelBuilder_Factory(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.contextProvider = contextProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  @Override
  public UpsellingLabelBuilder get() {
    // Context is requested before UpsellingConfig, matching the constructor's parameter order.
    // Each call returns a new builder.
    return newInstance(contextProvider.get(), upsellingConfigProvider.get());
  }

  public static UpsellingLabelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingLabelBuilder_Factory(contextProvider, upsellingConfigProvider);
  }

  public static UpsellingLabelBuilder newInstance(Context context,
      UpsellingConfig upsellingConfig) {
    return new UpsellingLabelBuilder(context, upsellingConfig);
  }
}
