/*
 * Builds ResourceWrapper objects for Dagger. get() asks the stored provider for a Context each
 * time it is called and passes it to newInstance(), so each call yields a new wrapper. create()
 * wraps a provider in a factory, and newInstance() lets callers who already hold a Context skip
 * the provider.
 */
package com.meltarix.portal.android.mail.compose.draft.wrapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceWrapper_Factory implements Factory<ResourceWrapper> {
  private final Provider<Context> contextProvider;

  public ResourceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceWrapper get() {
    // The Context is read here on every call rather than once in the constructor, so the Context
    // binding decides which Context each wrapper gets.
    return newInstance(contextProvider.get());
  }

  public static ResourceWrapper_Factory create(Provider<Context> contextProvider) {
    return new ResourceWrapper_Factory(contextProvider);
  }

  public static ResourceWrapper newInstance(Context context) {
    return new ResourceWrapper(context);
  }
}
