/*
 * Provides StartPageActionResolver.INSTANCE to the graph, failing with NullPointerException if
 * that static field is null when read.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.hostactivity.StartPageActionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnaBindModule_Companion_ProvideStartPageResolverFactory implements Factory<StartPageActionResolver> {
  @Override
  public StartPageActionResolver get() {
    StartPageActionResolver resolver = StartPageActionResolver.INSTANCE;
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }

  /**
   * Lazily initialized holder of the one reusable factory; creating more would change nothing,
   * since get() reads only a static field.
   */
  public static final class InstanceHolder {
    public static final AnaBindModule_Companion_ProvideStartPageResolverFactory INSTANCE = new AnaBindModule_Companion_ProvideStartPageResolverFactory();
  }
}
