/*
 * Supplies a WorkManager by handing a Context to the module companion's provideWorkManager and
 * rejecting a null result.
 */
package com.meltarix.portal.android.lib.workmanager.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkManagerComponent_Module_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public WorkManagerComponent_Module_Companion_ProvideWorkManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The context is resolved from its provider on every get(), and nothing is cached here, so
    // each call reaches the module again.
    return provideWorkManager(contextProvider.get());
  }

  public static WorkManagerComponent_Module_Companion_ProvideWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new WorkManagerComponent_Module_Companion_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(WorkManagerComponent.Module.Companion.provideWorkManager(context));
  }
}
