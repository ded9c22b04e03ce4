/*
 * Provides an Android ContentResolver to the graph by taking it from the module's Context each
 * time get runs.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideContentResolverFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module);
  }

  public static ComposeInjectionModule_ProvideContentResolverFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideContentResolverFactory(module);
  }

  /**
   * getContext must return a non-null Context, otherwise the getContentResolver call fails first;
   * a null resolver is then rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static ContentResolver provideContentResolver(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext().getContentResolver());
  }
}
