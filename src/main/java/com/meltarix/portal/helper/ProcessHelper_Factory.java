/*
 * Supplies ProcessHelper objects to Dagger from a Context and a CrashManager. create stores a
 * provider for each, and get reads both providers on every call and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Reusable scope; any reuse of instances happens in the component, not in this
 * factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProcessHelper_Factory implements Factory<ProcessHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public ProcessHelper_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public ProcessHelper get() {
    // Arguments are passed in constructor order, Context first and then CrashManager.
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static ProcessHelper_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new ProcessHelper_Factory(contextProvider, crashManagerProvider);
  }

  // For callers that already hold both dependencies.
  public static ProcessHelper newInstance(Context context, CrashManager crashManager) {
    return new ProcessHelper(context, crashManager);
  }
}
