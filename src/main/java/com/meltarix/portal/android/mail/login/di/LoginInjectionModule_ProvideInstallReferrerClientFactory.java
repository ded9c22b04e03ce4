/*
 * Provides an InstallReferrerClient built from a Context. get() takes the Context from
 * contextProvider, passes it to LoginInjectionModule.provideInstallReferrerClient and rejects a
 * null result. The class holds no client itself, so any reuse across injections comes only from
 * the component honouring the Reusable scope.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * dagger.Reusable lets the component return a client it already created instead of calling get()
 * again.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideInstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  private final LoginInjectionModule module;

  /**
   * This is queried on each get(), so each module call receives the Context resolved at that
   * point.
   */
  private final Provider<Context> contextProvider;

  public LoginInjectionModule_ProvideInstallReferrerClientFactory(LoginInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    return provideInstallReferrerClient(module, contextProvider.get());
  }

  public static LoginInjectionModule_ProvideInstallReferrerClientFactory create(
      LoginInjectionModule module, Provider<Context> contextProvider) {
    return new LoginInjectionModule_ProvideInstallReferrerClientFactory(module, contextProvider);
  }

  public static InstallReferrerClient provideInstallReferrerClient(LoginInjectionModule instance,
      Context context) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerClient(context));
  }
}
