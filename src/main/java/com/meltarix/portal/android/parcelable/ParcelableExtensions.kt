/*
 * Returns a non-null Intent whose extras were readable, or cleared if unparcelling them failed.
 */
package com.meltarix.portal.android.parcelable

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import timber.log.Timber

fun sanitizeIntent(intent: Intent?): Intent {

    if (intent == null) {
        return Intent().replaceExtras(null as Bundle?)
    }

    return try {
        // Reading any extra unparcels the whole bundle, so a bad parcelable throws here; the value
        // read is ignored.
        intent.getBooleanExtra("TriggerUnparcel", false)
        intent
    } catch (e: BadParcelableException) {
        Timber.e(e, "Invalid incoming intent.")
        intent.replaceExtras(null as Bundle?)
    }
}
