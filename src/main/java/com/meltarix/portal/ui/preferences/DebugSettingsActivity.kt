/*
 * Shows the debug settings screen. onCreate turns on edge-to-edge, inflates the shared fragment
 * container layout, sets up the toolbar with an up arrow and replaces the container with a new
 * DebugSettingsFragment. The replacement happens on every creation, recreation included. Selecting
 * home finishes the activity.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.enableEdgeToEdge

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.BaseActivity

class DebugSettingsActivity : BaseActivity() {
    override fun getScreenName(): String = "Debug"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        setContentView(R.layout.activity_withfragmentcontainer)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // No savedInstanceState check here, so a recreated activity swaps in a fresh fragment over
        // the restored one.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            DebugSettingsFragment(),
        ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }
}
