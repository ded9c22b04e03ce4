/*
 * Constructs SecurityPushSubscriber from a coroutine context, a notification capability, the
 * module adapter, push preferences and a tracker. create stores the five providers, get resolves
 * them in that order, and newInstance forwards the results to the subscriber constructor. The
 * class is annotated with the Singleton scope, yet get itself caches nothing: each call builds a
 * new subscriber, so repeated calls on this factory yield distinct objects.
 */
package com.meltarix.portal.android.securityverification.subscriber;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityPushSubscriber_Factory implements Factory<SecurityPushSubscriber> {
  // Typed as CoroutineContext, so any context, not only a dispatcher, can be bound here and
  // reaches the subscriber as its background context.
  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  // Typed as SecurityNotificationCapability rather than a concrete manager, so any binding of that
  // type satisfies this dependency.
  private final Provider<SecurityNotificationCapability> securityNotificationProvider;

  private final Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  public SecurityPushSubscriber_Factory(
      Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityNotificationCapability> securityNotificationProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.securityNotificationProvider = securityNotificationProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SecurityPushSubscriber get() {
    // All five provider calls happen on every invocation, and an exception in one skips the
    // providers after it.
    return newInstance(backgroundDispatcherProvider.get(), securityNotificationProvider.get(), securityVerificationModuleAdapterProvider.get(), securityPushPreferencesProvider.get(), trackerProvider.get());
  }

  public static SecurityPushSubscriber_Factory create(
      Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityNotificationCapability> securityNotificationProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    return new SecurityPushSubscriber_Factory(backgroundDispatcherProvider, securityNotificationProvider, securityVerificationModuleAdapterProvider, securityPushPreferencesProvider, trackerProvider);
  }

  // Direct construction path that skips providers; the arguments keep the subscriber constructor's
  // order and are not checked for null.
  public static SecurityPushSubscriber newInstance(CoroutineContext backgroundDispatcher,
      SecurityNotificationCapability securityNotification,
      SecurityVerificationModuleAdapter securityVerificationModuleAdapter,
      SecurityPushPreferences securityPushPreferences, Tracker tracker) {
    return new SecurityPushSubscriber(backgroundDispatcher, securityNotification, securityVerificationModuleAdapter, securityPushPreferences, tracker);
  }
}
