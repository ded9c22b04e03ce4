/*
 * Supplies a new MailViewAttachmentNetworkExecutor on each get() call from three stored providers:
 * the mail communicator provider, a mail provider client and account preferences. The communicator
 * input is a Dagger DelegateFactory, so get() must not run until the component has assigned its
 * delegate.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link MailViewAttachmentNetworkExecutor}.
 */
public final class MailViewAttachmentNetworkExecutor_Factory implements Factory<MailViewAttachmentNetworkExecutor> {

    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    public final Provider<MailProviderClient> mailProviderClientProvider;

    public final Provider<Preferences> preferencesProvider;

    /**
     * Create a new {@link MailViewAttachmentNetworkExecutor_Factory}.
     *
     * @param mailCommunicatorProvider  communicator provider for network operation.
     * @param mailProviderClientProvider provider for mail.
     * @param preferencesPrvider         account preferences.
     */
    public MailViewAttachmentNetworkExecutor_Factory(
            DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<MailProviderClient> mailProviderClientProvider,
            Provider<Preferences> preferencesPrvider
    ) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.mailProviderClientProvider = mailProviderClientProvider;
        this.preferencesProvider = preferencesPrvider;
    }

    @Override
    public MailViewAttachmentNetworkExecutor get() {
        // Arguments follow the executor constructor's order (communicator, mail client,
        // preferences), and every provider is asked again on each call.
        return new MailViewAttachmentNetworkExecutor(
                mailCommunicatorProvider.get(),
                mailProviderClientProvider.get(),
                preferencesProvider.get()
        );
    }
}
