/*
 * Assembles the Scheduler from a sender, lazily resolved event storage, the module adapter, the
 * remote-config repository and a time source. Every get() resolves each dependency except the
 * storage at once and returns a new Scheduler. The storage is wrapped in a Lazy, so building the
 * scheduler does not build EventStorage until the scheduler first asks for it.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideSchedulerFactory
    implements Factory {
  public final Sender_Factory senderProvider;

  public final EventStorage_Factory eventStorageProvider;

  public final InstanceFactory moduleAdapterProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideSchedulerFactory(Tracking2InjectionModule module,
      Sender_Factory senderProvider, EventStorage_Factory eventStorageProvider,
      InstanceFactory moduleAdapterProvider,
      InstanceFactory remoteConfigsRepositoryProvider,
      Provider timeProvider) {
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // Sender_Factory.get() returns Object, which is why the cast is needed.
    Sender sender = (Sender) senderProvider.get();
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls eventStorageProvider once, and every
    // later call returns that same instance. Double-checked locking ensures concurrent first calls
    // still produce only one instance.
    Lazy eventStorage = DoubleCheck.lazy(eventStorageProvider);
    Tracking2ModuleAdapter moduleAdapter = (Tracking2ModuleAdapter) moduleAdapterProvider.get();
    RemoteConfigsRepository remoteConfigsRepository =
        (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get();
    TimeProvider time = timeProvider.get();
    // Arguments must stay in the Scheduler constructor's order: sender, storage, adapter, config
    // repository, time.
    return new Scheduler(sender, eventStorage, moduleAdapter, remoteConfigsRepository, time);
  }
}
