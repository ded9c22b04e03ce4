package com.meltarix.portal.ui

import android.os.Bundle

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R

abstract class BaseActivity : AccountAwareActivity() {
    private val toolbarId = R.id.toolbar

    lateinit var injectedActivityDelegate: AccountAwareActivityDelegate

    lateinit var injectedEventBusDelegate: EventBusDelegate

    lateinit var injectedTrackerHelper: Tracker

    lateinit var injectedPreferences: Preferences

    lateinit var injectedPinLockManagerModuleAdapter: PinLockManagerModuleAdapter

    lateinit var injectedOrientationUtil: OrientationUtil

    override fun getActivityDelegate(): AccountAwareActivityDelegate {
        return injectedActivityDelegate
    }

    override fun getEventBusDelegate(): EventBusDelegate {
        return injectedEventBusDelegate
    }

    override fun getToolbarId(): Int {
        return toolbarId
    }

    override fun getOrientationUtil(): OrientationUtil {
        return injectedOrientationUtil
    }

    override fun getPinLockManager(): PinLockManagerModuleAdapter {
        return injectedPinLockManagerModuleAdapter
    }

    /**
     * Fields are assigned before super.onCreate so the overridden getters return values if the
     * base class reads them there. Reading a lateinit field before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast to the generated Dagger implementation exposes its provider fields directly. It
        // throws if the component has any other type.
        val applicationComponent = ComponentProvider.getApplicationComponent(application as MailApplication)
            as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        injectedActivityDelegate =
            applicationComponent.provideAccountAwareActivityDelegateProvider.get() as AccountAwareActivityDelegate
        injectedEventBusDelegate = applicationComponent.provideEventBusDelegateProvider.get() as EventBusDelegate
        injectedTrackerHelper = applicationComponent.provideTrackerProvider.get()
        injectedPreferences = applicationComponent.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = applicationComponent.pinLockManagerModuleAdapter()
        // Only the get call matters here; the returned instance is not stored.
        applicationComponent.provideFeatureManagerProvider.get()
        injectedOrientationUtil = OrientationUtil
        super.onCreate(savedInstanceState)
    }
}
