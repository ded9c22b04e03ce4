/*
 * Dagger factory for PgpBodyDelegate. It holds providers for the module adapter and the context
 * and asks them for values only when get builds an instance.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgpBodyDelegate_Factory implements Factory<PgpBodyDelegate> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<Context> contextProvider;

  public PgpBodyDelegate_Factory(Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<Context> contextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PgpBodyDelegate get() {
    // Builds a new delegate on every call; the factory caches nothing.
    return newInstance(moduleAdapterProvider.get(), contextProvider.get());
  }

  public static PgpBodyDelegate_Factory create(
      Provider<MailViewModuleAdapter> moduleAdapterProvider, Provider<Context> contextProvider) {
    return new PgpBodyDelegate_Factory(moduleAdapterProvider, contextProvider);
  }

  // Builds a delegate directly from the given values, without the providers.
  public static PgpBodyDelegate newInstance(MailViewModuleAdapter moduleAdapter, Context context) {
    return new PgpBodyDelegate(moduleAdapter, context);
  }
}
