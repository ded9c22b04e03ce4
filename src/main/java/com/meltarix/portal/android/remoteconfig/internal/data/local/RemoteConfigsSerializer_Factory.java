/*
 * Produces a new RemoteConfigsSerializer on each get() call, configured with the Json instance
 * from the remote-config module's Json factory.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local;

import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideJsonFactory;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class RemoteConfigsSerializer_Factory implements Factory {
  public final RemoteConfigDIModule_ProvideJsonFactory jsonProvider;

  public RemoteConfigsSerializer_Factory(RemoteConfigDIModule_ProvideJsonFactory jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    // The Json factory's get() returns Object, so the value is cast before the serializer is
    // constructed.
    return new RemoteConfigsSerializer((Json) jsonProvider.get());
  }
}
