/*
 * Supplies SmartActionsService instances through Dagger's Factory interface. It holds one provider
 * per constructor argument, and each get() asks every provider for a value and passes the four
 * values to the constructor in that order. The static create() builds the factory from the same
 * four providers as the constructor. The factory keeps no other state.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new SmartActionsService, with its own empty cache, on every get().
 */
public final class SmartActionsService_Factory implements Factory<SmartActionsService> {
  /**
   * The four provider fields are set once at construction and read only in get().
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartActionsService_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call resolves all four providers again, so whether instances are shared depends on how
   * each provider is scoped, not on this factory.
   */
  @Override
  public SmartActionsService get() {
    return new SmartActionsService(mailCommunicatorProvider.get(), smartInboxPermissionStoreProvider.get(), smartInboxAccountBrandMatcherProvider.get(), preferencesProvider.get());
  }

  public static SmartActionsService_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartActionsService_Factory(mailCommunicatorProvider, smartInboxPermissionStoreProvider, smartInboxAccountBrandMatcherProvider, preferencesProvider);
  }
}
