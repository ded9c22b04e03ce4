/*
 * Every get() yields the same UppNativeActionResolver.INSTANCE, passed through a null check;
 * nothing is constructed per call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.uppnative.ana.UppNativeActionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnaBindModule_Companion_ProvideUppActionResolverFactory implements Factory<UppNativeActionResolver> {
  @Override
  public UppNativeActionResolver get() {
    UppNativeActionResolver resolver = UppNativeActionResolver.INSTANCE;
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }

  /**
   * InstanceHolder keeps a single factory; the JVM builds it on first access to this class, and
   * that initialization is thread-safe.
   */
  public static final class InstanceHolder {
    public static final AnaBindModule_Companion_ProvideUppActionResolverFactory INSTANCE = new AnaBindModule_Companion_ProvideUppActionResolverFactory();
  }
}
