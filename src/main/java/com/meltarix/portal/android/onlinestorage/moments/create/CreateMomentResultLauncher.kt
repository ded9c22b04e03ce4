package com.meltarix.portal.android.onlinestorage.moments.create

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the launcher that starts [CreateMomentActivity] for a result, and unregisters it when its
 * owner is destroyed.
 */
class CreateMomentResultLauncher : LifecycleEventObserver {

    /**
     * Set by the owner when it registers for the result; reading it earlier throws.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}
