/*
 * Fills an analytics component scope with the photo backup attribute.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

object PhotoBackupFolderListAnalyticsHelperComponentLambda :
        Function1<AnalyticsComponentScope, Unit> {
    override fun invoke(scope: AnalyticsComponentScope) {
        // The tap lambda reuses this object for its component.
        scope.attributes("photobackup")
    }
}
