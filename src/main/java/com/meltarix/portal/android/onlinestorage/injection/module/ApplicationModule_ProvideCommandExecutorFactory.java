/*
 * Dagger factory with no inputs; every get() constructs a new RxCommandExecutor and returns it as
 * an Object.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCommandExecutorFactory implements Factory {
  public ApplicationModule_ProvideCommandExecutorFactory() {}

  @Override
  public final Object get() {
    return new RxCommandExecutor();
  }
}
