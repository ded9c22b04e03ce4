/*
 * Lists what the draft sync's dependency graph does for the rest of the app. Four inject calls
 * fill the dependencies of DraftRepo, DraftNetworkExecutor, DraftSyncWorker and
 * DraftSyncForegroundService instances created elsewhere. Six getters hand out objects the graph
 * builds.
 */
package com.meltarix.portal.android.mail.draftsync.di

import com.meltarix.portal.android.mail.commons.util.AtomQuoter
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncForegroundService
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.DraftAccountCleaner
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor

/**
 * The Dagger component of the draft sync.
 */
interface DraftSyncInjectionComponent {
    /**
     * Members injection: the instance must already exist when it is passed in, and its
     * dependencies are set on it during the call.
     */
    fun inject(draftRepo: DraftRepo)

    fun inject(draftNetworkExecutor: DraftNetworkExecutor)

    fun inject(draftSyncWorker: DraftSyncWorker)

    fun inject(draftSyncForegroundService: DraftSyncForegroundService)

    /**
     * The getters return graph-built objects directly, for code that has no instance to inject
     * into.
     */
    fun getDraftSyncModuleAdapter(): DraftSyncModuleAdapter

    fun getAddressParser(): AddressParser

    fun getAtomQuoter(): AtomQuoter

    fun getDraftRepo(): DraftRepo

    fun getDraftSyncOperationEnqueuer(): DraftOperationEnqueuer

    fun getDraftAccountCleaner(): DraftAccountCleaner
}
