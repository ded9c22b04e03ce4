/*
 * Shows a folder browser for one cloud resource: it reads the folder id and title from the
 * launching intent, sets up an edge-to-edge toolbar with a close icon, and hosts a single
 * BrowserFragment under the tag "BrowserFragment". The system back gesture and the toolbar home
 * button follow the same rule: while the fragment's navigation stack holds more than one segment,
 * they pop one segment and reload the folder; otherwise they close the activity. Callers start it
 * through the companion's startActivity, which writes the three extras this code reads.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.enableCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.installCompatInsetsDispatch
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

import timber.log.Timber

class ResourceBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent()

        // Edge-to-edge: content draws under the system bars, the Toolbar pads itself for the insets.
        enableEdgeToEdge(brandedStatusBar())
        window.enableCompat()

        setContentView(R.layout.cloud_activity_resourcebrowser)
        installCompatInsetsDispatch(R.id.root)

        // The id and name extras are both required, while the target id is optional; a missing id
        // or name leads to the throwing else branch at the end.
        val argsBundle: Bundle? = intent.extras
        if (argsBundle != null &&
            argsBundle.getString(KEY_RES_ID) != null &&
            argsBundle.getString(KEY_RES_NAME) != null
        ) {
            val resId = argsBundle.getString(KEY_RES_ID)
            val title = argsBundle.getString(KEY_RES_NAME)
            val scrollToResId = argsBundle.getString(KEY_TARGET_RESOURCE_ID)

            val toolbar = findViewById<Toolbar?>(R.id.toolbar)
            if (toolbar != null) {
                toolbar.setPaddingInsetUpdateListener(647, 0xf or 0x10, Rect(), true)
                setSupportActionBar(toolbar)
            }
            val actionBar = getSupportActionBar()
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
                actionBar.setTitle(title)
                actionBar.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
                actionBar.setHomeActionContentDescription(R.string.close)
            }

            // Enabled from the start and registered with this activity as lifecycle owner, so it
            // handles back presses while the activity is alive.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val browserFragment = supportFragmentManager
                        .findFragmentByTag("BrowserFragment") as BrowserFragment?

                    val navigationDispatched = browserFragment?.let { fragment ->
                        val viewModel = fragment.viewModel
                        val navigationManager = viewModel.navigationManager
                        val navigationSegments = navigationManager.navigationSegments

                        // Example: segments [root, A, B] pop to [root, A] and the fragment reloads
                        // A's contents; with only [root] left, nothing is popped and the activity
                        // finishes.
                        if (navigationSegments.size > 1) {
                            navigationSegments.pop()
                            viewModel.requestFolderContent()
                            true
                        } else {
                            false
                        }
                    }

                    // A null result means no fragment was found under the tag, so that case also
                    // finishes.
                    if (navigationDispatched != true) {
                        finish()
                    }
                }
            }

            onBackPressedDispatcher.addCallback(
                this,
                onBackPressedCallback
            )

            // On recreation the fragment manager restores the existing fragment, so adding another
            // here would put two fragments under the same tag.
            if (savedInstanceState == null) {
                val t = supportFragmentManager.beginTransaction()
                // Both values were checked non-null at the top of onCreate, which is what lets the
                // !! operators hold here.
                val segment = NavigationManagerFactory.createSegment(resId!!, title!!, null)
                val fragment = BrowserFragment()
                val arguments = Bundle()
                arguments.putParcelable("resourceNavSegment", segment)
                // Only a non-empty target id is forwarded, under the same key the intent used.
                if (!StringUtils.isEmpty(scrollToResId)) {
                    arguments.putString(KEY_TARGET_RESOURCE_ID, scrollToResId)
                } else {
                    Timber.d("scrollToResId is empty")
                }
                fragment.arguments = arguments
                t.add(
                    R.id.fragment_container,
                    fragment,
                    "BrowserFragment"
                )
                t.commit()
            }
        } else {
            // error throws IllegalStateException, so a start without an id and a name crashes
            // instead of showing an empty browser.
            error("Activity needs a resource breadcrumb")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home button, shown as a close icon, follows the same pop-or-finish rule as
        // the back callback, so both stay in step.
        if (item != null && item.getItemId() == android.R.id.home) {
            val browserFragment = supportFragmentManager
                .findFragmentByTag("BrowserFragment") as BrowserFragment?

            val navigationDispatched = browserFragment?.let { fragment ->
                val viewModel = fragment.viewModel
                val navigationSegments = viewModel.navigationManager.navigationSegments
                if (navigationSegments.size > 1) {
                    navigationSegments.pop()
                    viewModel.requestFolderContent()
                    true
                } else {
                    false
                }
            }

            if (navigationDispatched != true) {
                finish()
            }

            // Home is reported as handled whether the stack was popped or the activity finished;
            // other items return false.
            return true
        }

        return false
    }

    companion object {
        const val KEY_RES_ID: String = "parentResId"
        const val KEY_RES_NAME: String = "parentResName"
        const val KEY_TARGET_RESOURCE_ID: String = "targetResourceId"

        @JvmStatic
        fun startActivity(
            activity: Activity,
            resourceId: String?,
            folderName: String?,
            scrollToResourceId: String?,
        ) {
            val intent = Intent(activity, ResourceBrowserActivity::class.java)
            intent.putExtra(KEY_RES_ID, resourceId)
            intent.putExtra(KEY_RES_NAME, folderName)
            intent.putExtra(KEY_TARGET_RESOURCE_ID, scrollToResourceId)
            activity.startActivity(intent)
        }
    }
}
