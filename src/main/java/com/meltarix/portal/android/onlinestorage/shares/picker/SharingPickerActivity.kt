/*
 * Hosts the sharing picker as a dialog over a transparent, edge-to-edge window, started for a
 * result with a Resource and the screen it was opened from. onCreate shows
 * SharingPickerDialogFragment with the resource, the selected account and the origin screen, or
 * finishes at once when no resource was passed. A tap on the background finishes the activity. The
 * end of the enter animation is passed on to the dialog, found by its fragment tag.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlin.LazyThreadSafetyMode

class SharingPickerActivity : AccountStateAwareActivity() {

    /**
     * Lazy, so the view is looked up only after setContentView; reading it earlier fails. NONE
     * skips locking because only the main thread reads it.
     */
    private val background: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.background) }

    companion object {

        @JvmStatic
        fun start(fragment: Fragment, resource: Resource, screen: FileOpenScreen, requestCode: Int) {
            val intent = Intent(fragment.context, SharingPickerActivity::class.java).apply {
                putExtra("key_resource", resource)
                putExtra("key_screen_origin", screen)
            }
            fragment.startActivityForResult(intent, requestCode, null)
            fragment.requireActivity().overridePendingTransition(R.anim.cloud_slide_in_bottom, R.anim.cloud_slide_out_bottom)
        }

        @JvmStatic
        fun start(activity: Activity, resource: Resource) {
            val intent = Intent(activity, SharingPickerActivity::class.java)
            intent.putExtra("key_resource", resource)
            intent.putExtra("key_screen_origin", FileOpenScreen.TIMELINE)
            activity.startActivityForResult(intent, 32, null)
            activity.overridePendingTransition(R.anim.cloud_slide_in_bottom, R.anim.cloud_slide_out_bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the account id is read when the dialog is built.
        accountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        enableEdgeToEdge(statusBarStyle = brandedStatusBar())
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Lets the window draw into the display cutout: ALWAYS from Android R on, SHORT_EDGES
        // below it.
        val layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (window.attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
            @Suppress("AvoidUsing")
            window.attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
            // Reassigning the attributes hands the changed params back to the window; changing the
            // returned object alone does not apply them.
            @Suppress("AvoidUsing")
            window.attributes = window.attributes
        }
        // Without this, the system may draw a contrast scrim behind the transparent bars from
        // Android Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.cloud_activity_sharingpicker)
        findViewById<View>(R.id.background)?.let { background ->
            ViewGroupCompat.installCompatInsetsDispatch(background)
        }

        val resource = intent.extras?.getParcelable<Resource>("key_resource")
        // The origin screen extra is required: if it is absent, this cast throws.
        val screen = intent.extras?.getSerializable("key_screen_origin") as FileOpenScreen
        if (resource == null) {
            // The caller gets result code 5 when no resource was passed.
            setResult(5)
            finish()
        } else {
            background.setOnClickListener { finish() }
            // After recreation the fragment manager restores the dialog, so showing it again would
            // stack a second one.
            if (savedInstanceState == null) {
                val accountId = accountManager.selectedAccountId
                val dialogFragment = SharingPickerDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("RESOURCE_ID", resource)
                        putParcelable("ACCOUNT_ID_KEY", accountId)
                        putSerializable("SCREEN_ORIGIN_KEY", screen)
                    }
                }
                dialogFragment.show(supportFragmentManager, "SharingPickerFragmentTag")
            }
        }
    }

    /**
     * Only a fragment under that tag that implements OnEnterAnimationCompleteListener is told;
     * otherwise nothing happens.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        (supportFragmentManager.findFragmentByTag("SharingPickerFragmentTag") as? OnEnterAnimationCompleteListener)?.onEnterAnimationCompleted()
    }

    override fun onPause() {
        super.onPause()

        // Plays the slide animation only when the activity is leaving, not when another screen
        // covers it.
        if (isFinishing) {
            overridePendingTransition(R.anim.cloud_slide_in_bottom, R.anim.cloud_slide_out_bottom)
        }
    }
}
