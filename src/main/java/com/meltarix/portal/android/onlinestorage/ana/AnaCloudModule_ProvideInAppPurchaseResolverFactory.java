/*
 * Dagger factory that always returns the shared InAppPurchaseActionResolver.INSTANCE rather than
 * creating a resolver; the factory holds no state, so InstanceHolder keeps one copy of it.
 */
package com.meltarix.portal.android.onlinestorage.ana;

import com.meltarix.portal.android.inapppurchase.ana.InAppPurchaseActionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnaCloudModule_ProvideInAppPurchaseResolverFactory implements Factory {
  @Override
  public Object get() {
    InAppPurchaseActionResolver resolver = InAppPurchaseActionResolver.INSTANCE;
    // Throws NullPointerException if INSTANCE is null, instead of injecting null.
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }

  public static final class InstanceHolder {
    public static final AnaCloudModule_ProvideInAppPurchaseResolverFactory INSTANCE = new AnaCloudModule_ProvideInAppPurchaseResolverFactory();
  }
}
