/*
 * Shows the about/legal screen and manages how the back button behaves on it. onCreate fills its
 * injected fields from the application component, inflates the layout and places an
 * AboutPreferenceFragment in the container. That fragment gets the "opened-from-news-tab" flag
 * from the launching intent. It then adds the permission play-out logic fragment and registers a
 * back callback. That callback defers to a permission play-out dialog or progress fragment, found
 * by tag, before it finishes the activity. The toolbar home item finishes the activity directly.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge

import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment

import timber.log.Timber

class AboutActivity : BaseMaterialSettingsActivity() {
    override fun getScreenName(): String = "about"

    lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    lateinit var tracker: Tracker

    /**
     * Enabled from the start, so every back press runs this handler instead of the default
     * behaviour.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The keyboard is hidden on every back press, even one that the permission play-out
            // layer then blocks.
            SoftwareKeyboardManager.hideSoftwareKeyboard(this@AboutActivity)

            val pppDialogFragment = supportFragmentManager.findFragmentByTag(
                "PermissionPlayOutDialogFragment",
            ) as? PermissionPlayOutDialogFragment
            val pppSpinnerFragment = supportFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment")
                as? PermissionPlayOutProgressFragment

            // A dialog that returns true from onBackPressed lets back pop the back stack, or
            // finish the activity when nothing was popped. A false return keeps the screen as is.
            pppDialogFragment?.let {
                if (it.onBackPressed()) {
                    if (supportFragmentManager.popBackStackImmediate()) {
                        Timber.d("back closed visible ppp layer")
                    } else {
                        finish()
                    }
                } else {
                    Timber.d("back blocked by ppp-DialogFragment (with unknown visibility)")
                }
            } ?: pppSpinnerFragment?.let {
                Timber.d("back blocked by spinner: loading force mode ppp-layer. Let's rely on ppp timeout logic to close spinner if necessary")
            }
            // Finishing here is limited to the case where neither permission play-out fragment
            // exists, so those cases never finish twice.
            if (pppDialogFragment == null && pppSpinnerFragment == null) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        val app = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        injectedActivityDelegate = app.provideAccountAwareActivityDelegateProvider.get() as AccountAwareActivityDelegate
        injectedEventBusDelegate = app.provideEventBusDelegateProvider.get() as EventBusDelegate
        injectedTrackerHelper = app.provideTrackerProvider.get()
        injectedPreferences = app.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = app.pinLockManagerModuleAdapter()
        app.provideFeatureManagerProvider.get()
        injectedOrientationUtil = OrientationUtil
        tracker = app.provideTrackerProvider.get()
        permissionPlayOutHelper = app.permissionPlayOutHelper()
        setContentView(R.layout.activity_info_legal)
        setupToolbar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Defaults to false when the intent lacks the extra, and is passed on to the fragment
        // through its arguments.
        val isOpenedFromNewsTab = intent.getBooleanExtra("opened-from-news-tab", false)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                AboutPreferenceFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("opened-from-news-tab", isOpenedFromNewsTab)
                    }
                },
            )
            .commit()

        // Adds the permission play-out logic for the About container, and relies on the fragment
        // manager set up above.
        PermissionPlayOutHelper.addPPPLogicFragment(supportFragmentManager, PPPContainer.About)

        // Tying the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Returns true for every item, so all menu selections count as handled, and only home triggers
     * finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }
}
