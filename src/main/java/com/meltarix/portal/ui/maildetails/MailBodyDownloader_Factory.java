/*
 * Supplies MailBodyDownloader instances from providers for a command factory, a connectivity
 * wrapper and a mail repository. Construction only stores them, and every get() resolves all three
 * into a new downloader.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailBodyDownloader_Factory implements Factory<MailBodyDownloader> {
    public final Provider<CommandFactory> commandFactoryProvider;

    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public final Provider<MailRepository> mailRepositoryProvider;

    public MailBodyDownloader_Factory(Provider<CommandFactory> commandFactoryProvider,
            Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
            Provider<MailRepository> mailRepositoryProvider) {
        this.commandFactoryProvider = commandFactoryProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
    }

    @Override
    public MailBodyDownloader get() {
        // The argument order must match the MailBodyDownloader constructor. The three types
        // differ, so the compiler rejects any mismatch. No instance is cached, so each call
        // returns a separate downloader.
        return new MailBodyDownloader(commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(),
                mailRepositoryProvider.get());
    }
}
