/*
 * Supplies PushProblemTracker instances built from a Context and a coroutine context. The
 * constructor accepts only the application component's IoDispatcherProvider for the second
 * argument, so the tracker receives whatever coroutine context that provider yields on each get().
 */
package com.meltarix.portal.push;

import android.content.Context;

import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PushProblemTracker_Factory implements Factory<PushProblemTracker> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public PushProblemTracker_Factory(
      Provider<Context> contextProvider,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PushProblemTracker get() {
    return new PushProblemTracker(contextProvider.get(), ioDispatcherProvider.get());
  }
}
