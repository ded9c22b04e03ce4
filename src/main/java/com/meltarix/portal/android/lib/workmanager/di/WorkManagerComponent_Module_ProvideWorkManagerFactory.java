/*
 * Provides a WorkManagerImpl for injection by resolving a Context from its provider on every get
 * and passing it to WorkManagerImpl.getInstance.
 */
package com.meltarix.portal.android.lib.workmanager.di;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
})
public final class WorkManagerComponent_Module_ProvideWorkManagerFactory implements Factory<WorkManagerImpl> {
  public final Provider<Context> contextProvider;

  public WorkManagerComponent_Module_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManagerImpl get() {
    // The factory itself caches nothing; sharing one instance across calls comes from getInstance
    // returning the process-wide WorkManager.
    return WorkManagerImpl.getInstance(contextProvider.get());
  }

  public static WorkManagerComponent_Module_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new WorkManagerComponent_Module_ProvideWorkManagerFactory(contextProvider);
  }
}
