/*
 * Builds AttentionMessageSharedPreferences for Dagger from a Context provider. Every get() asks
 * the provider for a Context and passes it to the constructor.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttentionMessageSharedPreferences_Factory implements Factory<AttentionMessageSharedPreferences> {
  private final Provider<Context> contextProvider;

  public AttentionMessageSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMessageSharedPreferences get() {
    // Each call builds a new instance, and any reuse is left to whoever holds this factory.
    return newInstance(contextProvider.get());
  }

  public static AttentionMessageSharedPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new AttentionMessageSharedPreferences_Factory(contextProvider);
  }

  /**
   * Builds the object from a Context the caller already has, without a provider.
   */
  public static AttentionMessageSharedPreferences newInstance(Context context) {
    return new AttentionMessageSharedPreferences(context);
  }
}
