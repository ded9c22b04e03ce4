package com.meltarix.portal.android.onlinestorage.preferences.about

import android.os.Bundle
import androidx.fragment.app.commit
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The cloud's about screen, opened from the navigation drawer: it shows AboutPreferenceFragment in
 * the plain fragment container that the help screen uses too.
 */
class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_help_and_feedback)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(R.id.fragment_container, AboutPreferenceFragment()) }
        }
    }
}
