/*
 * Produces TimeoutConfigBlock instances from two providers: the SharedPreferences arrive wrapped
 * in a Lazy, while the worker enqueuer is fetched from its provider at once. Because of that
 * split, building a block resolves the enqueuer and whatever it depends on right away. Reading the
 * preferences waits until the block first calls get on its Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeoutConfigBlock_Factory implements Factory<TimeoutConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  // This provider is called on every get, so each new block receives whatever instance it returns
  // at that moment.
  private final Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider;

  public TimeoutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.postAviseUserStateUpdateWorkerEnqueuerProvider = postAviseUserStateUpdateWorkerEnqueuerProvider;
  }

  @Override
  public TimeoutConfigBlock get() {
    // Argument order must match newInstance and the TimeoutConfigBlock constructor: the lazy
    // preferences first, then the enqueuer.
    return newInstance(DoubleCheck.lazy(preferencesProvider), postAviseUserStateUpdateWorkerEnqueuerProvider.get());
  }

  public static TimeoutConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider) {
    return new TimeoutConfigBlock_Factory(preferencesProvider, postAviseUserStateUpdateWorkerEnqueuerProvider);
  }

  public static TimeoutConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      PostAviseUserStateUpdateWorker.Enqueuer postAviseUserStateUpdateWorkerEnqueuer) {
    return new TimeoutConfigBlock(preferences, postAviseUserStateUpdateWorkerEnqueuer);
  }
}
