/*
 * Logs every activity lifecycle callback at verbose level through Timber, naming the activity by
 * its class name without the package prefix. The process-level state observer is implemented but
 * does nothing with the events it receives.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Serves as both a lifecycle observer and activity callbacks, and keeps no state between calls.
 */
class AppLifecycleTracker : LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    // ############## Lifecycle state changes
    // LifecycleEventObserver
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    // ############## Activities state changes
    // ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // These messages appear only if a Timber tree that accepts verbose logs has been planted.
        Timber.v("onActivityCreated %s", activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.v("onActivityStarted %s", activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.v("onActivityResumed %s", activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.v("onActivityPaused %s", activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.v("onActivityStopped %s", activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.v("onActivitySaveInstanceState %s", activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.v("onActivityDestroyed %s", activity.localClassName)
    }
}
