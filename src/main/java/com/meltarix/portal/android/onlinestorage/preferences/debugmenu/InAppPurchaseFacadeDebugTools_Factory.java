/*
 * Produces InAppPurchaseFacadeDebugTools objects from a single UpsellingPerformer provider. get()
 * resolves the provider and passes the value to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata. This class holds no instance itself, so every
 * direct get() call builds a new object, and reuse depends on how the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppPurchaseFacadeDebugTools_Factory implements Factory<InAppPurchaseFacadeDebugTools> {
  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  public InAppPurchaseFacadeDebugTools_Factory(
      Provider<UpsellingPerformer> upsellingPerformerProvider) {
    this.upsellingPerformerProvider = upsellingPerformerProvider;
  }

  @Override
  public InAppPurchaseFacadeDebugTools get() {
    // The performer is fetched at call time, so each instance gets whatever the provider returns
    // then.
    return newInstance(upsellingPerformerProvider.get());
  }

  public static InAppPurchaseFacadeDebugTools_Factory create(
      Provider<UpsellingPerformer> upsellingPerformerProvider) {
    return new InAppPurchaseFacadeDebugTools_Factory(upsellingPerformerProvider);
  }

  public static InAppPurchaseFacadeDebugTools newInstance(UpsellingPerformer upsellingPerformer) {
    return new InAppPurchaseFacadeDebugTools(upsellingPerformer);
  }
}
