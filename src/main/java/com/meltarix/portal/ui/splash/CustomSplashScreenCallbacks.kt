/*
 * Switches off the custom splash through the repository whenever any activity other than
 * HostActivity is created. Every other lifecycle callback does nothing, so creation is the only
 * event that can change the splash setting.
 */
package com.meltarix.portal.ui.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltarix.portal.ui.HostActivity

internal class CustomSplashScreenCallbacks(
    val repository: SplashScreenRepository,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs for each created activity, so every non-host creation calls disableCustomSplash
        // again, while a HostActivity creation leaves the setting untouched.
        if (activity !is HostActivity) {
            repository.disableCustomSplash()
        }
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
