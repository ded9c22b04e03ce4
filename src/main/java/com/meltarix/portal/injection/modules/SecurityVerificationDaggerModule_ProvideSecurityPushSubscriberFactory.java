/*
 * Supplies the security push subscriber from the security verification component. Both the
 * instance get and a static method perform the same lookup.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModule;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  /**
   * The constructor is private, so instances come only from create.
   */
  private SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory() {
  }

  @Override
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(null);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory();
  }

  /**
   * Each call queries the component again and throws NullPointerException if it returns null.
   */
  public static SecurityPushSubscriber provideSecurityPushSubscriber(
      SecurityVerificationDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(SecurityVerificationModule.getComponent().provideSecurityPushSubscriber());
  }
}
