/*
 * Component block for backup dialog tracking that sets the scope's name and, as its variant, the
 * upload percentage as text, where null becomes "null".
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

class BackupDialogComponentAttributes(
    private val name: String,
    private val percentUploaded: Int?,
) : Function1<AnalyticsComponentScope, Unit> {
    override operator fun invoke(scope: AnalyticsComponentScope) {
        scope.attributes(name = name, variant = percentUploaded.toString())
    }
}
