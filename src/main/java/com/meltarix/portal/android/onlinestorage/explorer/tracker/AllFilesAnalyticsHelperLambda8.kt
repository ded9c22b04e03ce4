/*
 * Sets the single attribute "photobackup" on the given analytics component scope, adding no other
 * values.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

class AllFilesAnalyticsHelperLambda8 : (AnalyticsComponentScope) -> Unit {

    override fun invoke(scope: AnalyticsComponentScope) {
        scope.attributes("photobackup")
    }
}
