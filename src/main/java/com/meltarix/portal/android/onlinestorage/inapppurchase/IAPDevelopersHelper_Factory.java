/*
 * Wraps a single Context provider. Each get() fetches the context and passes it to newInstance,
 * which constructs a new IAPDevelopersHelper every time because no scope is declared.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IAPDevelopersHelper_Factory implements Factory<IAPDevelopersHelper> {
  private final Provider<Context> contextProvider;

  public IAPDevelopersHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context is looked up on each call rather than once at construction, so the helper gets
   * whatever that binding returns at the time of the call.
   */
  @Override
  public IAPDevelopersHelper get() {
    return newInstance(contextProvider.get());
  }

  public static IAPDevelopersHelper_Factory create(Provider<Context> contextProvider) {
    return new IAPDevelopersHelper_Factory(contextProvider);
  }

  public static IAPDevelopersHelper newInstance(Context context) {
    return new IAPDevelopersHelper(context);
  }
}
