package com.meltarix.portal.android.onlinestorage.preferences.about

import android.os.Bundle
import androidx.fragment.app.commit
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/** Shows the cloud's about screen, which the navigation drawer opens. */
class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.about)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Added once; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, AboutPreferenceFragment())
            }
        }
    }
}
