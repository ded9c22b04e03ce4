/*
 * Builds a MailListActionProvider on each get() call from three sources: a click executor, a
 * delete-action handler and a map of special mail-list connectors, each pulled from its provider
 * at that moment.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;

import dagger.internal.Factory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class MailListActionProvider_Factory implements Factory {
    public final Provider<MailListClickExecutor> mailListItemClickExecutorProvider;
    public final Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;
    public final MapFactory specialMailListConnectorsProvider;

    /**
     * Only these concrete factory types are accepted, while the fields keep them through the
     * Provider and MapFactory types that get() needs.
     */
    public MailListActionProvider_Factory(MailListClickExecutor_Factory mailListItemClickExecutorProvider, MailsDeleteActionHandler_Factory mailsDeleteActionHandlerProvider, MapFactory specialMailListConnectorsProvider) {
        this.mailListItemClickExecutorProvider = mailListItemClickExecutorProvider;
        this.mailsDeleteActionHandlerProvider = mailsDeleteActionHandlerProvider;
        this.specialMailListConnectorsProvider = specialMailListConnectorsProvider;
    }

    @Override
    public final Object get() {
        // MapFactory is used raw, so its result is cast to Map and its key and value types are not
        // checked at this point.
        return new MailListActionProvider(mailListItemClickExecutorProvider.get(), mailsDeleteActionHandlerProvider.get(), (Map) specialMailListConnectorsProvider.get());
    }
}
