/*
 * Returns the InAppPurchaseActionResolver.INSTANCE object on each call after a null check, so
 * every consumer receives the same resolver.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.inapppurchase.ana.InAppPurchaseActionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnaBindModule_Companion_ProvideInAppPurchaseResolverFactory implements Factory<InAppPurchaseActionResolver> {
  @Override
  public InAppPurchaseActionResolver get() {
    InAppPurchaseActionResolver resolver = InAppPurchaseActionResolver.INSTANCE;
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }

  /**
   * Gives one shared, stateless factory instance, created lazily when InstanceHolder is first
   * accessed, under the JVM's class-initialization guarantee.
   */
  public static final class InstanceHolder {
    public static final AnaBindModule_Companion_ProvideInAppPurchaseResolverFactory INSTANCE = new AnaBindModule_Companion_ProvideInAppPurchaseResolverFactory();
  }
}
