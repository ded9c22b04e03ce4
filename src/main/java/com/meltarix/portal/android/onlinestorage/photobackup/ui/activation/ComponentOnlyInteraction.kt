/*
 * Configures an analytics user interaction by attaching only a PhotoBackupComponentScope8
 * component, without setting any interaction attributes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope

class ComponentOnlyInteraction : Function1<AnalyticsUserInteractionScope, Unit> {
    override fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.component(PhotoBackupComponentScope8())
    }
}
