/*
 * Dagger factory that takes DraftRepo from the draft-sync module's component on every get and
 * fails if the result is null.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule

import dagger.internal.Factory
import dagger.internal.Preconditions

class DraftSyncDaggerModule_ProvideDraftRepoFactory : Factory<DraftRepo> {
  override fun `get`(): DraftRepo {
    val instance = DraftSyncModule.component.getDraftRepo()
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
