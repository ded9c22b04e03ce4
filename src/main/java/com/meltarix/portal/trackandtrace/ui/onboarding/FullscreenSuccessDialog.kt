/*
 * Shows one centred line of text in a full-screen dialog. The style is set in onCreate, and the
 * view is built in code without a layout file.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.mail.R

/**
 * The full-screen confirmation shown when the last onboarding step is activated, while the
 * onboarding closes.
 */
class FullscreenSuccessDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set in
        // onCreate. STYLE_NO_TITLE drops the title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.smart_inbox_onboarding_success_text)
        }
}
