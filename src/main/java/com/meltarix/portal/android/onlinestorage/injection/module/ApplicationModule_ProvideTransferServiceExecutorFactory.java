/*
 * Each get() call wraps a newly created single-thread executor in a CancellableExecutor, so two
 * calls never share the underlying executor.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;

import dagger.internal.Factory;

import java.util.concurrent.Executors;

public final class ApplicationModule_ProvideTransferServiceExecutorFactory implements Factory {
  @Override
  public final Object get() {
    return new CancellableExecutor(Executors.newSingleThreadExecutor());
  }
}
