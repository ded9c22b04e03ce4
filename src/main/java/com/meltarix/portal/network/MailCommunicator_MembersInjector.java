/*
 * Fills eight dependency fields of an existing MailCommunicator from Dagger providers. create or
 * the constructor stores the providers; injectMembers then resolves them and passes each value to
 * a static setter that assigns the field directly. Seven fields receive a value resolved
 * immediately, while the logout event manager receives a Lazy wrapper, so its provider is not
 * consulted until the communicator first asks for it. The same injector can be applied to many
 * instances, and each one gets its own Lazy.
 */
package com.meltarix.portal.network;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MailCommunicator_MembersInjector implements MembersInjector<MailCommunicator> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Unlike its neighbours this field has no Provider suffix, but it still holds a Provider of
   * TimeProvider, not a TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  public MailCommunicator_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  /**
   * Thin static wrapper around the constructor, taking the same eight parameters in the same
   * order.
   */
  public static MembersInjector<MailCommunicator> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Context> contextProvider, Provider<TimeProvider> timeProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider) {
    return new MailCommunicator_MembersInjector(okHttpClientProvider, payMailManagerProvider, contextProvider, timeProvider, logoutEventManagerProvider, smartInboxPermissionStoreProvider, crashManagerProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(MailCommunicator instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectTimeProvider(instance, timeProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get and returns
    // that same instance on later calls, so creating the LogoutEventManager is deferred until it
    // is used.
    injectLogoutEventManager(instance, DoubleCheck.lazy(logoutEventManagerProvider));
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, which needs the fields to be reachable
   * from this package.
   */
  public static void injectOkHttpClient(MailCommunicator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectPayMailManager(MailCommunicator instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectContext(MailCommunicator instance, Context context) {
    instance.context = context;
  }

  public static void injectTimeProvider(MailCommunicator instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Takes the Lazy rather than a resolved object, so the field on MailCommunicator has the type
   * Lazy of LogoutEventManager.
   */
  public static void injectLogoutEventManager(MailCommunicator instance,
      Lazy<LogoutEventManager> logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }

  public static void injectSmartInboxPermissionStore(MailCommunicator instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectCrashManager(MailCommunicator instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectTrackerHelper(MailCommunicator instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
