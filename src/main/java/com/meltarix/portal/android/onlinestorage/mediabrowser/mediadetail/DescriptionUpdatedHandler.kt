/*
 * Success callback for a description update; it only logs the success at verbose level.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import timber.log.Timber

class DescriptionUpdatedHandler : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        Timber.v("Resource description updated successfully")
    }
}
