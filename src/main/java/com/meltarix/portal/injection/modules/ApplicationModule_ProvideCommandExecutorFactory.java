/*
 * Returns a new RxCommandExecutor on every get call, with no dependencies or caching.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCommandExecutorFactory implements Factory {
  @Override
  public final Object get() {
    return new RxCommandExecutor();
  }
}
