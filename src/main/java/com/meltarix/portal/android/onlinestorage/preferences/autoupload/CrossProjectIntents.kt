package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import android.content.Intent

/**
 * Cross-project method to get an [Intent] for [AutoUploadPreferenceActivity], configured by [block].
 */
fun buildAutoUploadPreferencesIntent(contextOfOrigin: Context, block: Intent.() -> Unit = {}): Intent {
    // The block runs after the target activity is set, so it can add extras or flags.
    return Intent(contextOfOrigin, AutoUploadPreferenceActivity::class.java).apply(block)
}
