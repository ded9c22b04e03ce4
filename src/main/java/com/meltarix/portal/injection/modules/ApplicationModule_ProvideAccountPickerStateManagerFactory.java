/*
 * Dagger factory that supplies an AccountPickerStateManager built from the application Context.
 * get() pulls the Context from its provider and passes it to the static provide method, which
 * constructs a new manager.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    // Nothing is cached here, so each get() constructs a new manager from a freshly requested
    // Context.
    return provideAccountPickerStateManager(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, appContextProvider);
  }

  public static AccountPickerStateManager provideAccountPickerStateManager(
      ApplicationModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, which a newly
    // constructed object cannot be.
    return Preconditions.checkNotNullFromProvides(new AccountPickerStateManager(appContext));
  }
}
