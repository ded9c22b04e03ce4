/*
 * Creates a DataStoreProviderImpl from an application Context and a RemoteConfigsSerializer,
 * fetching both from their factories on every get() call.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class DataStoreProviderImpl_Factory implements Factory {
  public final InstanceFactory appContextProvider;

  public final RemoteConfigsSerializer_Factory serializerProvider;

  public DataStoreProviderImpl_Factory(InstanceFactory appContextProvider,
      RemoteConfigsSerializer_Factory serializerProvider) {
    this.appContextProvider = appContextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public final Object get() {
    // InstanceFactory.get() returns Object, so a held instance that is not a Context throws
    // ClassCastException here. The serializer factory builds a new serializer each time, so
    // providers built here do not share one.
    return new DataStoreProviderImpl((Context) appContextProvider.get(),
        (RemoteConfigsSerializer) serializerProvider.get());
  }
}
