/*
 * Keeps the smart inbox permission store as a private property behind a Dagger Lazy, so the store
 * is obtained on the first get() call and then reused.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy

class IndexPixelParameters(
    store: SentryConfigStore,
    private val smartInboxPermissionStore: Lazy<SmartInboxPermissionStore>,
    manager: PayMailManager,
    repository: FolderRepository,
    uiVariantsGenerator: UiVariantsGenerator,
)
