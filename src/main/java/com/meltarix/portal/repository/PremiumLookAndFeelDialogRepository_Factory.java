/*
 * Builds PremiumLookAndFeelDialogRepository objects, giving each one the Context taken from the
 * stored provider.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumLookAndFeelDialogRepository_Factory implements Factory<PremiumLookAndFeelDialogRepository> {
  public final Provider<Context> contextProvider;

  public PremiumLookAndFeelDialogRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Queries the provider on every call, so each repository gets whatever Context the provider
   * returns at that moment.
   */
  @Override
  public PremiumLookAndFeelDialogRepository get() {
    return new PremiumLookAndFeelDialogRepository(contextProvider.get());
  }
}
