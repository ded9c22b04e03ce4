/*
 * Turns the module's getOutboxSyncModuleAdapter into a Factory of OutboxSyncModuleAdapter, the
 * type MailComposeActivity_MembersInjector asks a Provider for. Each get goes through the static
 * provide method with the stored module, so the adapter is fetched from the module anew every time
 * and checked for null.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;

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
public final class ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory implements Factory<OutboxSyncModuleAdapter> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory(
      ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncModuleAdapter get() {
    return provideOutboxSyncModuleAdapter(module);
  }

  public static ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory(module);
  }

  // Static so a caller holding only a module can fetch the adapter without building a factory.
  public static OutboxSyncModuleAdapter provideOutboxSyncModuleAdapter(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOutboxSyncModuleAdapter());
  }
}
