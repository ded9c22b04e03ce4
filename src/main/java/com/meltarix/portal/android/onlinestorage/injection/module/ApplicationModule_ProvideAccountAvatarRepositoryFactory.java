/*
 * Dagger factory that builds a new AccountAvatarRepositoryImpl on each get() from the provided
 * Context.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAccountAvatarRepositoryFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccountAvatarRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The context is fetched from the provider on each call, not when the factory is constructed.
    Context context = contextProvider.get();
    return new AccountAvatarRepositoryImpl(context);
  }
}
