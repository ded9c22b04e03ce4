package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Base of the cloud module's screens. setupToolbar makes the layout's toolbar (id toolbar) the
 * support action bar; a screen without one keeps the theme's action bar. Screens set accountManager
 * from the component in onCreate.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var accountManager: OnlineStorageAccountManager

    /** False until the screen has set accountManager. */
    protected val isAccountManagerSet: Boolean get() = ::accountManager.isInitialized

    protected open fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
    }
}
