/*
 * Builds an AlertCenterFixedConfig from a Context and an AccountManager held in two instance
 * factories, and creates a new config on every get() call.
 */
package com.meltarix.portal.android.mail.alertcenter.config;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AlertCenterFixedConfig_Factory implements Factory<AlertCenterFixedConfig> {
  public final InstanceFactory contextProvider;

  public final InstanceFactory accountManagerProvider;

  public AlertCenterFixedConfig_Factory(InstanceFactory contextProvider,
      InstanceFactory accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AlertCenterFixedConfig get() {
    // The fields are raw InstanceFactory types, so each stored instance comes back as Object and
    // must be cast. A holder of the wrong type fails here with ClassCastException, not when the
    // factory is built.
    return new AlertCenterFixedConfig((Context) contextProvider.instance, (AccountManager) accountManagerProvider.instance);
  }
}
