/*
 * Dagger factory that returns the draft operation enqueuer held by DraftSyncModule. The value is
 * read again on each get, and there is no null check here.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

import dagger.internal.Factory

class DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory : Factory<DraftOperationEnqueuer> {
  override fun `get`(): DraftOperationEnqueuer = DraftSyncModule.draftOperationEnqueuer
}
