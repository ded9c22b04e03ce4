/*
 * Component block that passes the attribute value "photobackup" to the analytics component scope;
 * ComponentOnlyInteraction attaches it.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

class PhotoBackupComponentScope8 : Function1<AnalyticsComponentScope, Unit> {
    override fun invoke(scope: AnalyticsComponentScope) {
        scope.attributes("photobackup")
    }
}
