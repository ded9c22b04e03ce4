/*
 * Sets the four injectable fields of a RESTStore from providers given to the constructor or to
 * create: the application context, preferences, the mail communicator provider and the logout
 * event manager. injectMembers asks each provider once per call, in the order the fields are
 * declared. It passes each value to a static setter that writes the field directly. Each setter
 * can also be used alone.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("QualifierReferencesInspection")
public final class RESTStore_MembersInjector implements MembersInjector<RESTStore> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds a Provider of the MailCommunicatorProvider itself, one level above the object that
   * RESTStore stores.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  public RESTStore_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
  }

  public static MembersInjector<RESTStore> create(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider) {
    return new RESTStore_MembersInjector(applicationContextProvider, preferencesProvider, mailCommunicatorProvider, logoutEventManagerProvider);
  }

  /**
   * Each setter writes a separate field, so the order does not change the result. If a provider
   * throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(RESTStore instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectLogoutEventManager(instance, logoutEventManagerProvider.get());
  }

  /**
   * Each static setter replaces its field outright, null included, without any check.
   */
  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.applicationContext")
  public static void injectApplicationContext(RESTStore instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.preferences")
  public static void injectPreferences(RESTStore instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RESTStore instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.logoutEventManager")
  public static void injectLogoutEventManager(RESTStore instance,
      LogoutEventManager logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }
}
