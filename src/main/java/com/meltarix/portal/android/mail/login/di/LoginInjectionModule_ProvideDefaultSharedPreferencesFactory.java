/*
 * Builds SharedPreferences from a Context. get() first resolves the Context through
 * contextProvider, then passes it to LoginInjectionModule.provideDefaultSharedPreferences and
 * checks the result for null. The Context is fetched on each call rather than held, so a change in
 * how Context is bound takes effect without touching this class.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final LoginInjectionModule module;

  /**
   * This is resolved inside get(), not in the constructor, so building the factory does not need a
   * Context yet.
   */
  private final Provider<Context> contextProvider;

  public LoginInjectionModule_ProvideDefaultSharedPreferencesFactory(LoginInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static LoginInjectionModule_ProvideDefaultSharedPreferencesFactory create(
      LoginInjectionModule module, Provider<Context> contextProvider) {
    return new LoginInjectionModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already have a Context. A null result from the module raises a
   * NullPointerException.
   */
  public static SharedPreferences provideDefaultSharedPreferences(LoginInjectionModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(context));
  }
}
