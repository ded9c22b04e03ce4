/*
 * Creates a MailQuotaRepo from a preferences provider and a communicator provider, resolving both
 * only when get() is called.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link MailQuotaRepo}.
 */
public final class MailQuotaRepo_Factory implements Factory<MailQuotaRepo> {

    public final Provider<Preferences> preferencesProvider;
    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    /**
     * Create new {@link MailQuotaRepo_Factory}.
     *
     * @param mailCommunicatorProvider Communicator for network operation.
     * @param preferencesProvider      Account preferences.
     */
    public MailQuotaRepo_Factory(
            DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<Preferences> preferencesProvider
    ) {
        this.preferencesProvider = preferencesProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    @Override
    public MailQuotaRepo get() {
        // The factory takes the communicator first, but MailQuotaRepo expects preferences first,
        // so the arguments follow MailQuotaRepo's order.
        return new MailQuotaRepo(preferencesProvider.get(), mailCommunicatorProvider.get());
    }
}
