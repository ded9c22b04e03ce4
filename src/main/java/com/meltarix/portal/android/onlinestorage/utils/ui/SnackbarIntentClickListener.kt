/*
 * Opens the model's intent as an activity when the snackbar action is tapped, using the stored
 * context rather than the tapped view's.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.View

import timber.log.Timber

/**
 * View onClick listner
 */
class SnackbarIntentClickListener(private val context: Context, private val model: SnackbarModel) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            this@SnackbarIntentClickListener.context.startActivity(model.intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // A missing target activity is only logged; the tap then does nothing.
            Timber.w(activityNotFoundException, "Intent in notification not found")
        }
    }
}
