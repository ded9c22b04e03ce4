/*
 * Assembles the mail list connector for the drafts folder from a deletion handler, a fixed list of
 * allowed actions and an item click executor. Both collaborators come from their generated
 * factories, and get asks each factory once per call before building a new MailListConnector. The
 * actions are limited to deletion and selecting all.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.MailListAction;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;

import dagger.internal.Factory;

import kotlin.collections.CollectionsKt;

public final class MailListExtensionModule_ProvideDraftsFolderConnectorFactory implements Factory {
    public final DraftListItemClickExecutor_Factory draftItemClickExecutorProvider;
    public final DraftsDeletionActionHandler_Factory draftsDeletionActionHandlerProvider;

    /**
     * The parameters arrive as deletion handler, then click executor, which differs from the field
     * declaration order; callers must pass them in this parameter order or the two factories would
     * be swapped and fail to compile.
     */
    public MailListExtensionModule_ProvideDraftsFolderConnectorFactory(MailListExtensionModule module, DraftsDeletionActionHandler_Factory draftsDeletionActionHandlerProvider, DraftListItemClickExecutor_Factory draftItemClickExecutorProvider) {
        this.draftsDeletionActionHandlerProvider = draftsDeletionActionHandlerProvider;
        this.draftItemClickExecutorProvider = draftItemClickExecutorProvider;
    }

    @Override
    public final Object get() {
        DraftsDeletionActionHandler draftsDeletionActionHandler = (DraftsDeletionActionHandler) this.draftsDeletionActionHandlerProvider.get();
        DraftListItemClickExecutor draftListItemClickExecutor = (DraftListItemClickExecutor) this.draftItemClickExecutorProvider.get();
        // The handler goes first and the click executor last. The list keeps DELETE ahead of
        // SELECT_ALL, and listOf over the array gives a fixed list of those two entries.
        return new MailListConnector(draftsDeletionActionHandler, CollectionsKt.listOf(new MailListAction[]{MailListAction.DELETE, MailListAction.SELECT_ALL}), draftListItemClickExecutor);
    }
}
