/*
 * Supplies the single CloudActionResolver.INSTANCE object, checked for null, on every get(); the
 * factory itself holds no state.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.CloudActionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnaBindModule_Companion_ProvideCloudResolverFactory implements Factory<CloudActionResolver> {
  @Override
  public CloudActionResolver get() {
    CloudActionResolver resolver = CloudActionResolver.INSTANCE;
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }

  /**
   * Holder for one shared factory; the JVM creates INSTANCE when this nested class is first used,
   * not when the outer class loads.
   */
  public static final class InstanceHolder {
    public static final AnaBindModule_Companion_ProvideCloudResolverFactory INSTANCE = new AnaBindModule_Companion_ProvideCloudResolverFactory();
  }
}
