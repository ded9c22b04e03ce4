/*
 * Assembles a Sender from storage, network, module adapter and BatchConverter on each get() call;
 * it is wired straight to the concrete EventStorage_Factory and Network_Factory, so every call
 * runs their get() and the whole construction chain beneath them.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class Sender_Factory implements Factory {
  /**
   * Typed as the concrete factory rather than a Provider, so its get() returns Object and the
   * result must be cast to EventStorage.
   */
  public final EventStorage_Factory eventStorageProvider;

  public final Network_Factory networkProvider;

  public final InstanceFactory moduleAdapterProvider;

  public Sender_Factory(EventStorage_Factory eventStorageProvider,
      Network_Factory networkProvider, InstanceFactory moduleAdapterProvider) {
    this.eventStorageProvider = eventStorageProvider;
    this.networkProvider = networkProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    // Each Sender gets its own EventStorage and Network from their factories; the module adapter
    // and the BatchConverter object are shared.
    return new Sender((EventStorage) eventStorageProvider.get(), (Network) networkProvider.get(), (Tracking2ModuleAdapter) moduleAdapterProvider.get(), BatchConverter.INSTANCE);
  }
}
