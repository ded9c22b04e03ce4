/*
 * Supplies CrashTrackingOptInController instances through Dagger's Factory contract. The three
 * providers are only stored when the factory is built. Each get() call pulls one value from each
 * provider and passes them to the controller constructor in the order preferences, context, dialog
 * manager. Any failure inside a provider therefore shows up at get() time rather than in create().
 */
package com.meltarix.portal.trackingcrashes.optin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingOptInController_Factory implements Factory<CrashTrackingOptInController> {
  private final Provider<CrashTrackingOptInPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OptInDialogManager> optInDialogManagerProvider;

  public CrashTrackingOptInController_Factory(
      Provider<CrashTrackingOptInPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<OptInDialogManager> optInDialogManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.optInDialogManagerProvider = optInDialogManagerProvider;
  }

  @Override
  public CrashTrackingOptInController get() {
    // A new controller is built on every call and nothing is cached here, so any sharing of one
    // instance has to come from the providers or the caller.
    return new CrashTrackingOptInController(
        preferencesProvider.get(), contextProvider.get(), optInDialogManagerProvider.get());
  }

  public static Factory<CrashTrackingOptInController> create(
      Provider<CrashTrackingOptInPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<OptInDialogManager> optInDialogManagerProvider) {
    return new CrashTrackingOptInController_Factory(
        preferencesProvider, contextProvider, optInDialogManagerProvider);
  }
}
