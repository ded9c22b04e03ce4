/*
 * Base activity that gives each account screen shared behaviour through abstract delegates
 * supplied by subclasses. onCreate builds the app update view model from the delegate's factory,
 * may block screenshots, computes device info and registers the update lifecycle delegate, which
 * needs the view model already assigned. onResume hooks an event bus callback back into this
 * activity, and onPause removes it, so events only arrive while the screen is in the foreground.
 * onPostCreate finds the toolbar, which the menu key then toggles.
 */
package com.meltarix.portal.android.mail.commons

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateLifecycleDelegate
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateViewModel
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Level
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.model.Folder

import java.util.Date

abstract class AccountAwareActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateViewModel: AppUpdateViewModel

    var toolbar: MaterialToolbar? = null
    var folder: Folder = Folder.Invalid
    /**
     * -333L marks "no account", so onResume only reports an account once a subclass sets a real
     * id.
     */
    var accountId: Long = -333L

    /**
     * Lazy, so it is first built at the register call in onCreate, after appUpdateViewModel is
     * assigned; touching it before that assignment would fail.
     */
    private val forceUpdateDelegate: AppUpdateLifecycleDelegate by lazy {
        AppUpdateLifecycleDelegate(
            getActivityDelegate().getAppUpdateManager(),
            this,
            appUpdateViewModel,
        )
    }

    @IdRes
    abstract fun getToolbarId(): Int
    abstract fun getEventBusDelegate(): EventBusDelegate
    abstract fun getActivityDelegate(): AccountAwareActivityDelegate
    abstract fun getScreenName(): String
    abstract fun getPinLockManager(): PinLockManagerModuleAdapter
    abstract fun getOrientationUtil(): OrientationUtil

    open fun getViewForSnackbar(): View {
        return window.decorView
    }

    /** The outcome of a PGP key sync that the event bus hands on while this screen is shown. */
    protected open fun performKeySyncEvent(event: PgpKeySyncResultEvent) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(
            this,
            factory = getActivityDelegate().getAppUpdateViewModelFactory(),
        )
        appUpdateViewModel = provider[AppUpdateViewModel::class]

        // FLAG_SECURE stops screenshots and screen recording of this window when the delegate
        // disallows them.
        if (!getActivityDelegate().areScreenshotsEnabled()) {
            window.setFlags(
                LayoutParams.FLAG_SECURE,
                LayoutParams.FLAG_SECURE,
            )
        }

        getActivityDelegate().calculateDeviceInfo(this)
        forceUpdateDelegate.register()
    }

    /**
     * Final, so subclasses cannot change it. The menu key toggles the overflow menu and consumes
     * the event only when a toolbar was found; otherwise the default handling runs.
     */
    final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toolbar?.let { toolbar ->
                if (toolbar.isOverflowMenuShowing) {
                    toolbar.hideOverflowMenu()
                } else {
                    toolbar.showOverflowMenu()
                }
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerCallback in onResume, so the callback is removed on every pause.
        getEventBusDelegate().unregister()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the layout set there already holds the toolbar view.
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // The callback reads isFinishing and the snackbar view when it is used, not when it is
        // created, and forwards key sync results to this activity's overridable hook.
        getEventBusDelegate().registerCallback(object : EventBusDelegateCallback {
            override val fragmentActivity: FragmentActivity
                get() = this@AccountAwareActivity
            override val isActivityFinishing: Boolean
                get() = isFinishing
            override val viewForSnackbar: View
                get() = getViewForSnackbar()

            override fun performKeySyncEvent(event: PgpKeySyncResultEvent) =
                this@AccountAwareActivity.performKeySyncEvent(event)

            override fun showInterception(url: String, accountUuid: String) = Unit
        })

        // Skipped while accountId still holds the -333L sentinel.
        if (accountId != -333L) {
            getActivityDelegate().onAccountEntered(accountId)
        }

        getPinLockManager().showPinLockIfNeeded(this)
        getActivityDelegate().resetShortcutBadgeCount()
        getActivityDelegate().updateConfig()
        getActivityDelegate().addCrashManagerBreadcrumb(
            GenericBreadcrumb(
                Level.INFO,
                Date(),
                Type.NAVIGATION,
                getScreenName(),
                "Activity#onResume()",
            ),
        )

        // store the current rotation of the display
        try {
            // Activity.display exists only from API 30; older versions read the rotation through
            // the deprecated default display. Any exception is swallowed and leaves
            // storedOrientation unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getOrientationUtil().storedOrientation = display.rotation
            } else {
                @Suppress("deprecation")
                getOrientationUtil().storedOrientation = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            }
        } catch (exception: Throwable) {
        }
    }

    open fun setupToolbar() {
        // The nullable cast gives null when the id is missing, and then every toolbar step is
        // skipped.
        val toolbar = findViewById<View>(getToolbarId()) as MaterialToolbar?
        this.toolbar = toolbar
        toolbar?.let {
            // Pads the toolbar by the top system inset, since it is the top-most view.
            LooksEdgeToEdge.setPaddingInsetsForTopMostView(it)
            it.elevation = 0f

            setSupportActionBar(it)

            supportActionBar?.run {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
