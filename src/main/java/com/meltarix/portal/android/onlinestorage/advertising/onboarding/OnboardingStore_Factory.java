/*
 * Builds OnboardingStore objects from a Context. get() takes a Context from the stored provider
 * and forwards it to the static newInstance, which calls the constructor. Nothing is cached here,
 * so every get() call produces a new store, and newInstance can be called directly when a Context
 * is already available.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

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
public final class OnboardingStore_Factory implements Factory<OnboardingStore> {
  private final Provider<Context> contextProvider;

  public OnboardingStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingStore get() {
    // The Context is resolved at call time, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static OnboardingStore_Factory create(Provider<Context> contextProvider) {
    return new OnboardingStore_Factory(contextProvider);
  }

  public static OnboardingStore newInstance(Context context) {
    return new OnboardingStore(context);
  }
}
