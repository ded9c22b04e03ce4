/*
 * Dagger factory that builds a new ExternalShareNetworkRequest on each get call, passing it a
 * fresh ExternalShareRestApiBuilder taken from the held builder factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import dagger.internal.Factory;

public final class ExternalShareNetworkRequest_Factory implements Factory<ExternalShareNetworkRequest> {
  public final ExternalShareRestApiBuilder_Factory externalShareRestApiBuilderProvider;

  public ExternalShareNetworkRequest_Factory(
      ExternalShareRestApiBuilder_Factory externalShareRestApiBuilderProvider) {
    this.externalShareRestApiBuilderProvider = externalShareRestApiBuilderProvider;
  }

  @Override
  public ExternalShareNetworkRequest get() {
    return new ExternalShareNetworkRequest(externalShareRestApiBuilderProvider.get());
  }
}
