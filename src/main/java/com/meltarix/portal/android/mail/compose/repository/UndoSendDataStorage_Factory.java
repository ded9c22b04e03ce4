/*
 * Builds UndoSendDataStorage objects for Dagger from an application Context and a
 * CoroutineDispatcher. Both providers are stored at construction and read only when get() runs.
 * get() passes the Context first and the dispatcher second to newInstance(), which creates a new
 * storage object on each call.
 */
package com.meltarix.portal.android.mail.compose.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UndoSendDataStorage_Factory implements Factory<UndoSendDataStorage> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UndoSendDataStorage_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UndoSendDataStorage get() {
    // The Context is fetched before the dispatcher. Each get() yields a separate storage object,
    // so any caching inside the storage is not shared unless the binding scopes it.
    return newInstance(appContextProvider.get(), dispatcherProvider.get());
  }

  public static UndoSendDataStorage_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UndoSendDataStorage_Factory(appContextProvider, dispatcherProvider);
  }

  // Lets callers build the storage without providers; it takes the same two values in the same
  // order as get() supplies them.
  public static UndoSendDataStorage newInstance(Context appContext,
      CoroutineDispatcher dispatcher) {
    return new UndoSendDataStorage(appContext, dispatcher);
  }
}
