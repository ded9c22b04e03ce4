/*
 * Assembles a SecurityPushSubscriber for Dagger. get() first pulls a new
 * SecurityNotificationCapability and the RemoteConfigsRepository. It then reads the dispatcher,
 * adapter, app Context and tracker straight from the module, and wraps that Context in a new
 * SecurityPushPreferences. Nothing is cached, so every call builds a new subscriber with its own
 * capability and preferences objects.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability;
import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability_Factory;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  /**
   * Kept so that get() can call the module's getters on each build.
   */
  public final SecurityVerificationInjectionModule module;

  public final SecurityNotificationCapability_Factory securityNotificationCapabilityProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(
      SecurityVerificationInjectionModule module,
      SecurityNotificationCapability_Factory securityNotificationCapabilityProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.module = module;
    this.securityNotificationCapabilityProvider = securityNotificationCapabilityProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public SecurityPushSubscriber get() {
    // The concrete factory's get() creates a new capability per call from its own Context
    // provider.
    SecurityNotificationCapability capability = securityNotificationCapabilityProvider.get();
    RemoteConfigsRepository instance = remoteConfigsRepositoryProvider.get();
    // Module getters are called here directly, without the null checks the per-type provider
    // factories apply, so the constructor receives whatever they return.
    return new SecurityPushSubscriber(module.getBackgroundDispatcher(), capability,
        module.getSecurityVerificationModuleAdapter(), new SecurityPushPreferences(module.getAppContext()),
        module.getTracker(), instance);
  }
}
