/*
 * Shows the PIN settings in a fragment container. PinPreferenceFragment is added only on first
 * creation, and the title is set once the action bar exists after onCreate.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.enableEdgeToEdge

import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.mail.R

open class PinSettingsActivity : BaseMaterialSettingsActivity() {
    override fun getScreenName(): String = "pin_settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        setContentView(R.layout.activity_withfragmentcontainer)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                PinPreferenceFragment(),
            ).commit()
        }

        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * The title is set after onCreate finishes. The non-null assertion throws if no action bar was
     * set up by then.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar!!.setTitle(R.string.txtPinSettingsScreen)
    }
}
