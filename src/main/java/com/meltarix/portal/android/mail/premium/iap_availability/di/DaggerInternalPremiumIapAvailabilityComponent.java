/*
 * Holds the nested implementation of the premium IAP-availability component. The outer class acts
 * only as a namespace for it. The impl keeps its account manager, network communicator provider
 * and I/O coroutine scope in public final fields.
 */
package com.meltarix.portal.android.mail.premium.iap_availability.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The premium IAP-availability component; the application creates its impl with the three
 * dependencies.
 */
public final class DaggerInternalPremiumIapAvailabilityComponent {
  /**
   * Private, so the outer holder is never instantiated. Only the nested impl is ever constructed.
   */
  private DaggerInternalPremiumIapAvailabilityComponent() {
  }

  public static final class InternalPremiumIapAvailabilityComponentImpl {
    public final AccountManager accountManager;

    public final NetworkCommunicatorProvider networkCommunicatorProvider;

    public final CoroutineScope ioScope;

    /**
     * Arguments are stored exactly as given, with no null checks. A null argument is passed on as
     * is to any code that later reads the field.
     */
    public InternalPremiumIapAvailabilityComponentImpl(
        AccountManager accountManagerParam, NetworkCommunicatorProvider networkCommunicatorProviderParam,
        CoroutineScope ioScopeParam) {
      this.accountManager = accountManagerParam;
      this.networkCommunicatorProvider = networkCommunicatorProviderParam;
      this.ioScope = ioScopeParam;
    }
  }
}
