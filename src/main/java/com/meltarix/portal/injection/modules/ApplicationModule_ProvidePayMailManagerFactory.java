/*
 * Creates a new PayMailManager from the context and preferences on every get call, resolving the
 * context first and the preferences second.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePayMailManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidePayMailManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    Preferences preferences = preferencesProvider.get();
    // Whether instances are shared depends on how this binding is scoped, because the pay mail
    // adapter factory forwards whatever this returns unchanged.
    return new PayMailManager(context, preferences);
  }
}
