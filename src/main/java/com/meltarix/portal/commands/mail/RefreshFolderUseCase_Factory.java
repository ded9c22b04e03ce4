/*
 * Builds RefreshFolderUseCase instances for Dagger: the constructor keeps a provider of
 * MailSyncer, and each get call asks that provider for a MailSyncer and passes it to a new use
 * case.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.core.restmail.sync.MailSyncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshFolderUseCase_Factory implements Factory<RefreshFolderUseCase> {

    public final Provider<MailSyncer> mailSyncerProvider;

    public RefreshFolderUseCase_Factory(Provider<MailSyncer> mailSyncerProvider) {
        this.mailSyncerProvider = mailSyncerProvider;
    }

    @Override
    public RefreshFolderUseCase get() {
        return new RefreshFolderUseCase(mailSyncerProvider.get());
    }
}
