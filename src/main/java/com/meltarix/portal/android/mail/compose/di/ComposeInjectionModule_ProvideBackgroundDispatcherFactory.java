/*
 * Exposes the module's background CoroutineDispatcher as a Factory: get forwards the stored module
 * to the static provide method, which calls the module and rejects a null result. Every get call
 * reaches the module again, so any reuse of one dispatcher depends on the module.
 */
package com.meltarix.portal.android.mail.compose.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideBackgroundDispatcherFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static ComposeInjectionModule_ProvideBackgroundDispatcherFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null.
  public static CoroutineDispatcher provideBackgroundDispatcher(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
