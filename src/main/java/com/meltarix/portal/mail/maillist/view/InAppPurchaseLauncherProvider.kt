/*
 * Hands out the fragment's in-app purchase result launcher, reading the fragment property anew on
 * every invocation.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

/**
 * Obtain In app purchase activity result launcher.
 */
class InAppPurchaseLauncherProvider(private val fragment: MailListFragment) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        return fragment.inAppPurchaseActivityLauncher
    }
}
