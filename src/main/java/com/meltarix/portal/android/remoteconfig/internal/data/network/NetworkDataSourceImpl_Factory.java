/*
 * Creates a NetworkDataSourceImpl by combining a ConfixCommunicatorProvider, built afresh through
 * its factory, with a ConfixRequestParametersProvider held as a single instance.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network;

import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class NetworkDataSourceImpl_Factory implements Factory {
  /**
   * Each get() here runs the whole ConfixCommunicatorProvider_Factory chain, producing a new
   * communicator provider for every data source.
   */
  public final ConfixCommunicatorProvider_Factory confixCommunicatorProvider;

  /**
   * This held instance is cast to ConfixRequestParametersProvider when the data source is built.
   */
  public final InstanceFactory parametersProvider;

  public NetworkDataSourceImpl_Factory(
      ConfixCommunicatorProvider_Factory confixCommunicatorProvider,
      InstanceFactory parametersProvider) {
    this.confixCommunicatorProvider = confixCommunicatorProvider;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public final Object get() {
    return new NetworkDataSourceImpl((ConfixCommunicatorProvider) confixCommunicatorProvider.get(),
        (ConfixRequestParametersProvider) parametersProvider.get());
  }
}
