/*
 * Creates OneInboxPreferences objects from a Context. The Context comes from a Provider at get()
 * time, or it is passed straight to newInstance by callers that already have one.
 */
package com.meltarix.portal.oneinbox;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OneInboxPreferences_Factory implements Factory<OneInboxPreferences> {
  private final Provider<Context> contextProvider;

  public OneInboxPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxPreferences get() {
    // Each call resolves the Context again and builds a fresh OneInboxPreferences; the factory
    // keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static OneInboxPreferences_Factory create(Provider<Context> contextProvider) {
    return new OneInboxPreferences_Factory(contextProvider);
  }

  public static OneInboxPreferences newInstance(Context context) {
    return new OneInboxPreferences(context);
  }
}
