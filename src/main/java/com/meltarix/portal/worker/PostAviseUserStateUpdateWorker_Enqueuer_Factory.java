/*
 * Supplies PostAviseUserStateUpdateWorker.Enqueuer objects to Dagger. get() reads a Context from
 * the held Provider and hands it to newInstance, which builds a new Enqueuer on every call, so
 * this factory caches nothing. The static newInstance also lets a caller build one from a Context
 * without a Provider.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostAviseUserStateUpdateWorker_Enqueuer_Factory implements Factory<PostAviseUserStateUpdateWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PostAviseUserStateUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostAviseUserStateUpdateWorker.Enqueuer get() {
    // The Context is fetched on each call rather than stored, and it is passed on unchecked, so a
    // null from the Provider reaches the Enqueuer constructor.
    return newInstance(contextProvider.get());
  }

  public static PostAviseUserStateUpdateWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new PostAviseUserStateUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  public static PostAviseUserStateUpdateWorker.Enqueuer newInstance(Context context) {
    return new PostAviseUserStateUpdateWorker.Enqueuer(context);
  }
}
