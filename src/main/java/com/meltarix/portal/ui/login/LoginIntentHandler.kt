/*
 * Builds the intents that open AuthenticationMainActivity, either plain or tagged with the Source
 * that led to the login.
 */
package com.meltarix.portal.ui.login

import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.android.mail.login.tracking.Source

import kotlin.jvm.JvmStatic

object LoginIntentHandler {
    /**
     * JvmStatic lets Java callers write LoginIntentHandler.getIntent(...) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getIntent(context: Context, source: Source): Intent {
        return Intent(context, AuthenticationMainActivity::class.java).apply {
            // The source travels as its enum ordinal, so the extra's value depends on the
            // declaration order of Source's constants.
            putExtra("source", source.ordinal)
        }
    }

    @JvmStatic
    fun getIntent(context: Context) = Intent(context, AuthenticationMainActivity::class.java)
}
