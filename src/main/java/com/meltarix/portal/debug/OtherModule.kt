/*
 * Builds a debug drawer panel with two buttons for testing crash reporting. One button throws a
 * RuntimeException out of its click listener, where nothing here catches it. The other passes a
 * RuntimeException to CrashManager as a handled crash, and the app keeps running.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.trackingcrashes.CrashManager
import java.util.UUID

class OtherModule(
    private val context: Context,
    private val crashManager: CrashManager,
) : DebugDrawerActionAdapter() {

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passing false returns the inflated view unattached, so the adapter's caller can add it
        // to the parent itself.
        val view = inflater.inflate(R.layout.debug_module_other, parent, false)

        view.findViewById<View>(R.id.throw_unhandled_exception).setOnClickListener {
            throwUnhandledException()
        }

        view.findViewById<View>(R.id.throw_handled_exception).setOnClickListener {
            throwHandledException()
        }

        return view
    }

    private fun throwUnhandledException() {
        Toast.makeText(context, "Throwing unhandled exception", Toast.LENGTH_SHORT).show()
        // The toast is queued before the throw, so it is requested even though the exception
        // leaves the listener right after.
        throw RuntimeException("Test mail unhandled exception")
    }

    private fun throwHandledException() {
        // The random id makes every handled report distinct; a test report is always sent.
        crashManager.submitHandledCrash(
            RuntimeException("Test mail handled exception with id: ${UUID.randomUUID()}"),
            "test exception",
            1f,
        )
        // This toast appears only after submitHandledCrash returns without throwing.
        Toast.makeText(context, "Handled exception sent", Toast.LENGTH_SHORT).show()
    }
}
