/*
 * Dagger factory that builds a new QuotaRepository on each get(), using the Context and a
 * dispatcher from the application component's IO dispatcher provider.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent$LiveApplicationComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class QuotaRepository_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider;

  public QuotaRepository_Factory(Provider<Context> contextProvider,
      DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public Object get() {
    // The dispatcher provider's value is cast to CoroutineContext before it is passed on, and a
    // value of any other type throws ClassCastException here.
    return new QuotaRepository(contextProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
