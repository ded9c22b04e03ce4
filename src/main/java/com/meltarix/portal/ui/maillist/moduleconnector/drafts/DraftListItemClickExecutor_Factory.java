/*
 * Builds a DraftListItemClickExecutor for Dagger around the MailComposeStarter taken from the
 * stored provider, and every get() call constructs a new executor.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftListItemClickExecutor_Factory implements Factory<DraftListItemClickExecutor> {
    public final Provider<MailComposeStarter> mailComposeStarterProvider;

    public DraftListItemClickExecutor_Factory(Provider<MailComposeStarter> mailComposeStarterProvider) {
        this.mailComposeStarterProvider = mailComposeStarterProvider;
    }

    @Override
    public final DraftListItemClickExecutor get() {
        // The starter is resolved here rather than in the constructor, so it is obtained only when
        // an executor is actually requested.
        return new DraftListItemClickExecutor(mailComposeStarterProvider.get());
    }
}
