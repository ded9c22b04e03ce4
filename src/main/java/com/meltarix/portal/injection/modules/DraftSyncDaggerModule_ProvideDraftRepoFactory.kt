package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule

import dagger.internal.Factory
import dagger.internal.Preconditions

class DraftSyncDaggerModule_ProvideDraftRepoFactory : Factory<DraftRepo> {
  override fun `get`(): DraftRepo {
    // The cast throws ClassCastException if the draft sync component's provider returns anything
    // other than a DraftRepo.
    val instance = DraftSyncModule.component.draftRepoProvider.get() as DraftRepo
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
