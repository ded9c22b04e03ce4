package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory implements Factory {
  @Override
  public final Object get() {
    // Read from the security verification component on each call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides((SecurityVerificationModule.getComponent().provideSecurityPushSubscriberProvider.get()));
  }
}
