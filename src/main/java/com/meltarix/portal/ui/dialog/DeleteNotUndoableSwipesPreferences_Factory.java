/*
 * Dagger factory that creates a new DeleteNotUndoableSwipesPreferences from the provided context
 * on every get() call, with no caching of its own.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteNotUndoableSwipesPreferences_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public DeleteNotUndoableSwipesPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The context is fetched again on each call rather than held by the factory.
    return new DeleteNotUndoableSwipesPreferences(contextProvider.get());
  }
}
