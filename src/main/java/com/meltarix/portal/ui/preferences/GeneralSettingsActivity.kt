/*
 * Hosts the general settings screen and places a GeneralSettingsFragment in its fragment
 * container. onCreate first pulls its collaborators from the live application component and only
 * then calls super. It then sets up an edge-to-edge layout, a back handler and the toolbar, and
 * adds the fragment unless the activity is being recreated from its own saved state.
 * onSaveInstanceState writes the marker that onCreate checks on recreation. onPostCreate attaches
 * an insets listener that pads the coordinator for the display cutout and passes insets on to
 * children with the top removed.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import javax.inject.Inject

class GeneralSettingsActivity : BaseMaterialSettingsActivity() {
    /**
     * Api for tracking.
     */
    @JvmField
    @Inject
    var tracker: Tracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are assigned before super.onCreate, so they are already set when the
        // base class runs its own onCreate.
        val liveApplicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        injectedActivityDelegate = liveApplicationComponent.provideAccountAwareActivityDelegateProvider.get()
        injectedEventBusDelegate = liveApplicationComponent.provideEventBusDelegateProvider.get()
        injectedTrackerHelper = liveApplicationComponent.provideTrackerProvider.get()
        injectedPreferences = liveApplicationComponent.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = liveApplicationComponent.pinLockManagerModuleAdapter()
        val featureManager = liveApplicationComponent.provideFeatureManagerProvider.get()
        injectedOrientationUtil = OrientationUtil
        // This comes from the same provider as injectedTrackerHelper above.
        tracker = liveApplicationComponent.provideTrackerProvider.get()
        liveApplicationComponent.dayAndNightModeHelper()

        super.onCreate(savedInstanceState)

        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        setContentView(R.layout.activity_withfragmentcontainer)

        // The callback is tied to this activity's lifecycle and is enabled from the start, and it
        // finishes the activity when back is pressed.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        setupToolbar()
        // The action bar only exists after setupToolbar, so the up button has to be enabled after
        // that call.
        supportActionBar.let { actionBar ->
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        val fragment = GeneralSettingsFragment()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // getInt returns 0 for a missing key. The bundle written by onSaveInstanceState always
        // holds 5 under "screen_rotating", so on such a recreation this branch adds nothing and
        // the restored fragment stays. A replace here would run only if the bundle lacked that
        // marker.
        if (savedInstanceState != null) {
            // Skip re-adding the fragment when the state was saved for a rotation
            if (savedInstanceState.getInt("screen_rotating") != 5) {
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    fragment,
                    GeneralSettingsFragment.TAG
                ).commit()
            }
        } else {
            // On a fresh start the container is empty, and replace puts the fragment in under its
            // TAG.
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                fragment,
                GeneralSettingsFragment.TAG
            ).commit()
        }
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        intent?.getBooleanExtra("open_debug_drawer", false)
    }

    override fun getScreenName(): String {
        return "general_settings"
    }

    /**
     * The method returns true for every item, so each selection is reported as consumed. Only the
     * home (up) item finishes the activity, which matches the back handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val coordinator = findViewById<View>(R.id.withfragmentcontainer_coordinator)
        // The listener is attached in onPostCreate, after setContentView in onCreate, so the
        // coordinator view can be found.
        ViewCompat.setOnApplyWindowInsetsListener(coordinator) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Left, right and bottom padding come from the display cutout only, and the top
            // padding is 0. System bar insets are not turned into padding at this level.
            view.setPadding(displayCutout.left, 0, displayCutout.right, displayCutout.bottom)

            // The insets passed down keep left, right and bottom for both system bars and cutout
            // but zero the top. Children therefore see no top inset from either type.
            val replacementBuilder = WindowInsetsCompat.Builder(insets)
            replacementBuilder.setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
            )
            replacementBuilder.setInsets(
                WindowInsetsCompat.Type.displayCutout(),
                Insets.of(displayCutout.left, 0, displayCutout.right, displayCutout.bottom)
            )

            return@setOnApplyWindowInsetsListener replacementBuilder.build()
        }
    }

    /**
     * The marker is written before super so it is inside the bundle that onCreate receives when
     * the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("screen_rotating", 5)
        super.onSaveInstanceState(outState)
    }
}
