/*
 * Builds the mail list connector for the outbox folder from a deletion handler and the actions
 * DELETE and SELECT_ALL. Each get call takes a handler from its factory and wraps it in a new
 * MailListConnector.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.MailListAction;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;

import dagger.internal.Factory;

import kotlin.collections.CollectionsKt;

public final class MailListExtensionModule_ProvideOutboxFolderConnectorFactory implements Factory {
    public final OutboxDeletionActionHandler_Factory outboxDeletionActionHandlerProvider;

    public MailListExtensionModule_ProvideOutboxFolderConnectorFactory(MailListExtensionModule module, OutboxDeletionActionHandler_Factory outboxDeletionActionHandlerProvider) {
        this.outboxDeletionActionHandlerProvider = outboxDeletionActionHandlerProvider;
    }

    @Override
    public final Object get() {
        OutboxDeletionActionHandler oubDeletionActionHandler = (OutboxDeletionActionHandler) this.outboxDeletionActionHandlerProvider.get();
        // Matches the drafts connector in handler and actions, but passes null where the drafts
        // connector passes a click executor, so no item click executor is supplied for the outbox.
        return new MailListConnector(oubDeletionActionHandler, CollectionsKt.listOf(new MailListAction[]{MailListAction.DELETE, MailListAction.SELECT_ALL}), null);
    }
}
