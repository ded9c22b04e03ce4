/*
 * Supplies an AccountPickerStateManager by taking a Context from its provider and passing it to
 * ApplicationModule.provideAccountPickerStateManager, with a null check on the result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding carries no scope and nothing is cached here, so each get() calls the module and can
 * yield a new manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAccountPickerStateManagerFactory implements Factory<AccountPickerStateManager> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideAccountPickerStateManagerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountPickerStateManager get() {
    return provideAccountPickerStateManager(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(
      ApplicationModule module, Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, appContextProvider);
  }

  public static AccountPickerStateManager provideAccountPickerStateManager(ApplicationModule instance,
      Context appContext) {
    // A null from the module becomes a NullPointerException here instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPickerStateManager(appContext));
  }
}
