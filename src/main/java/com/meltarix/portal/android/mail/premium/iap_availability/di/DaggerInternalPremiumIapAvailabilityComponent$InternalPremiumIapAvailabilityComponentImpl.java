package com.meltarix.portal.android.mail.premium.iap_availability.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Only holds the three dependencies passed in, with no providers and no null checks. Each field is
 * exactly the object the caller supplied.
 */
public final class DaggerInternalPremiumIapAvailabilityComponent$InternalPremiumIapAvailabilityComponentImpl {
    public final AccountManager accountManager;

    public final NetworkCommunicatorProvider networkCommunicatorProvider;

    public final CoroutineScope ioScope;

    public DaggerInternalPremiumIapAvailabilityComponent$InternalPremiumIapAvailabilityComponentImpl(
        AccountManager accountManagerParam, NetworkCommunicatorProvider networkCommunicatorProviderParam,
        CoroutineScope ioScopeParam) {
      this.accountManager = accountManagerParam;
      this.networkCommunicatorProvider = networkCommunicatorProviderParam;
      this.ioScope = ioScopeParam;
    }
  }
