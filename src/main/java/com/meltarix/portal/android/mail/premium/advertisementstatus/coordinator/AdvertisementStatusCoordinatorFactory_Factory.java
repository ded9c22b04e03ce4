/*
 * Assembles an AdvertisementStatusCoordinatorFactory from an account manager, an advertisement
 * status source and a status callback. The manager and the callback come through InstanceFactory
 * wrappers, which hand back the single object they hold. The status source comes from
 * AdvertisementStatusSource_Factory, which constructs a new source on each call. So every get()
 * yields a new coordinator factory with a new source, but with the same manager and callback as
 * before.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AdvertisementStatusCoordinatorFactory_Factory
    implements Factory {
  /**
   * This is a raw InstanceFactory, so its get() returns Object and needs the cast in get() below.
   */
  public final InstanceFactory accountManagerProvider;

  public final AdvertisementStatusSource_Factory statusSourceProvider;

  public final InstanceFactory statusCallbackProvider;

  public AdvertisementStatusCoordinatorFactory_Factory(
      InstanceFactory accountManagerProvider,
      AdvertisementStatusSource_Factory statusSourceProvider,
      InstanceFactory statusCallbackProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.statusSourceProvider = statusSourceProvider;
    this.statusCallbackProvider = statusCallbackProvider;
  }

  @Override
  public final Object get() {
    // Dependencies are resolved in constructor-argument order. If either InstanceFactory holds an
    // object of the wrong type, a ClassCastException is thrown here.
    AccountManager accountManager = (AccountManager) accountManagerProvider.get();
    AdvertisementStatusSource statusSource = (AdvertisementStatusSource) statusSourceProvider.get();
    AdvertisementStatusCallback statusCallback = (AdvertisementStatusCallback) statusCallbackProvider.get();
    return new AdvertisementStatusCoordinatorFactory(accountManager, statusSource, statusCallback);
  }
}
