package com.meltarix.portal.android.mail.compose.util;

import android.content.Context;

import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideContextFactory;

import dagger.internal.Factory;

public final class ComposeAndroidPermissions_Factory implements Factory {
  public final ComposeInjectionModule_ProvideContextFactory appContextProvider;

  public ComposeAndroidPermissions_Factory(
      ComposeInjectionModule_ProvideContextFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new ComposeAndroidPermissions; the cast is needed because the context
    // factory's get() returns Object.
    return new ComposeAndroidPermissions((Context) appContextProvider.get());
  }
}
