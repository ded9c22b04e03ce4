/*
 * Holds process-wide references to the draft sync injection component and operation enqueuer.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

/**
 * Both properties are lateinit, so reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
public object DraftSyncModule {
    public lateinit var component: DraftSyncInjectionComponent
    public lateinit var draftOperationEnqueuer: DraftOperationEnqueuer
}
