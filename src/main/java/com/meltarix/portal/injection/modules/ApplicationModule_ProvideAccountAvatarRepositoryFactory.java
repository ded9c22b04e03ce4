/*
 * Builds an AccountAvatarRepositoryImpl from the Context that the injected provider supplies. The
 * module argument to the constructor is accepted but not stored.
 */
package com.meltarix.portal.injection.modules;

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
    // The context is fetched on each get call, and every call builds a separate repository.
    Context context = contextProvider.get();
    return new AccountAvatarRepositoryImpl(context);
  }
}
