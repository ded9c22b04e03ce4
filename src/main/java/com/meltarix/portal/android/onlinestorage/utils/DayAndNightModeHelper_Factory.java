/*
 * Builds a DayAndNightModeHelper from a Context. get() resolves the Context Provider on every call
 * and passes the value to newInstance, so each call yields a new helper. create() wraps a given
 * Provider in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DayAndNightModeHelper_Factory implements Factory<DayAndNightModeHelper> {
  private final Provider<Context> contextProvider;

  public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DayAndNightModeHelper get() {
    // The Context is taken from the Provider at call time, so the helper receives whichever
    // Context the graph binds then.
    return newInstance(contextProvider.get());
  }

  public static DayAndNightModeHelper_Factory create(Provider<Context> contextProvider) {
    return new DayAndNightModeHelper_Factory(contextProvider);
  }

  public static DayAndNightModeHelper newInstance(Context context) {
    return new DayAndNightModeHelper(context);
  }
}
