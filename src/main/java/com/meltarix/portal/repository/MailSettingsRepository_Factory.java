/*
 * Builds MailSettingsRepository objects from a mail communicator provider, an application context,
 * preferences, a time retriever and a smart-inbox permission store. The communicator arrives as a
 * Dagger DelegateFactory, the placeholder Dagger uses where dependencies form a cycle, and it
 * reaches the repository only as a Lazy.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSettingsRepository_Factory implements Factory<MailSettingsRepository> {
  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<Context> appContextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  /**
   * A DelegateFactory throws if get is called before its delegate is set, so this constructor only
   * stores it.
   */
  public MailSettingsRepository_Factory(DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  /**
   * DoubleCheck.lazy defers the communicator lookup until the repository first uses it, then
   * caches the result. The other four values are fetched eagerly on every call.
   */
  @Override
  public MailSettingsRepository get() {
    return new MailSettingsRepository(DoubleCheck.lazy(mailCommunicatorProvider), appContextProvider.get(), preferencesProvider.get(), timeRetrieverProvider.get(), smartInboxPermissionStoreProvider.get());
  }
}
