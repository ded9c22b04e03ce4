/*
 * Supplies DraftsDeletionActionHandler instances to Dagger. Each one is built around the DraftRepo
 * that the module's repo factory returns at the moment get() runs.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftsDeletionActionHandler_Factory implements Factory<DraftsDeletionActionHandler> {
    public final Provider<DraftRepo> draftRepoProvider;

    /**
     * The concrete module factory is accepted here and stored under its Provider<DraftRepo> type,
     * so only its get() is used afterwards.
     */
    public DraftsDeletionActionHandler_Factory(DraftSyncDaggerModule_ProvideDraftRepoFactory draftRepoProvider) {
        this.draftRepoProvider = draftRepoProvider;
    }

    @Override
    public final DraftsDeletionActionHandler get() {
        return new DraftsDeletionActionHandler(draftRepoProvider.get());
    }
}
