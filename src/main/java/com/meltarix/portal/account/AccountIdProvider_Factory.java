package com.meltarix.portal.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountIdProvider_Factory implements Factory<AccountIdProvider> {

  public AccountIdProvider_Factory() {
  }

  @Override
  public AccountIdProvider get() {
    return newInstance();
  }

  public static AccountIdProvider_Factory create() {
    return new AccountIdProvider_Factory();
  }

  public static AccountIdProvider newInstance() {
    return new AccountIdProvider();
  }
}
