package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.di.DaggerDraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

/**
 * Both properties are lateinit, so reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
public object DraftSyncModule {
    public lateinit var component: DaggerDraftSyncInjectionComponent.DraftSyncInjectionComponentImpl
    public lateinit var draftOperationEnqueuer: DraftOperationEnqueuer
}
