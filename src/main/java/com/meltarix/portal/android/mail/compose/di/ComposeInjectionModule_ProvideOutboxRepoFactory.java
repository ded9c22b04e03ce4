/*
 * Exposes the module's provideOutboxRepo result as a Factory of OutboxRepo, calling the module on
 * every get rather than keeping the repo.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  // The only state; set once in the constructor and never replaced, so every get uses the same
  // module.
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideOutboxRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static ComposeInjectionModule_ProvideOutboxRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideOutboxRepoFactory(module);
  }

  // A null from the module ends in a NullPointerException instead of being returned.
  public static OutboxRepo provideOutboxRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
