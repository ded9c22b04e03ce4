/*
 * Fills a user-interaction scope with one component, built by ExternalShareFragmentLambda12 from
 * the fixed value 1 and the quota, which may be null.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragmentLambda12

class AllFilesAnalyticsHelperLambda2(private val quota: Int?) : (AnalyticsUserInteractionScope) -> Unit {

    override fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.component(ExternalShareFragmentLambda12(1, quota))
    }
}
