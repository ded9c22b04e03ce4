/*
 * Builds an EuiccManagerWrapper from a provided Context. get() asks the provider for a context
 * each time and hands it to the static newInstance, which callers that already hold a context can
 * also use directly.
 */
package com.meltarix.portal.android.mail.esim.abstraction;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EuiccManagerWrapper_Factory implements Factory<EuiccManagerWrapper> {
  private final Provider<Context> contextProvider;

  public EuiccManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EuiccManagerWrapper get() {
    // No caching happens here, so two get() calls yield two distinct wrappers, each built from
    // whatever context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static EuiccManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new EuiccManagerWrapper_Factory(contextProvider);
  }

  public static EuiccManagerWrapper newInstance(Context context) {
    return new EuiccManagerWrapper(context);
  }
}
