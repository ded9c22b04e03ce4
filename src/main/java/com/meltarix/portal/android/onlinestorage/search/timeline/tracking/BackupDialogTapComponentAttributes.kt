/*
 * Tap version of the component block, working like BackupDialogComponentAttributes: it sets the
 * name and the upload percentage as variant text, with null written as "null".
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

class BackupDialogTapComponentAttributes(
    private val name: String,
    private val percentUploaded: Int?,
) : Function1<AnalyticsComponentScope, Unit> {
    override operator fun invoke(scope: AnalyticsComponentScope) {
        scope.attributes(name = name, variant = percentUploaded.toString())
    }
}
