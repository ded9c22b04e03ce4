package com.meltarix.portal.ui.pgp.setup

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

/**
 * The first step of the PGP setup: the user enters the setup code that unlocks the key safe, and
 * the activity starts the key download with it.
 */
class PGPEnterCodeFragment : Fragment() {

    /** Receives the entered code. */
    interface PGPEnterCodeFragmentCallback {
        fun onStartDownLoad(code: String)
    }

    lateinit var trackerHelper: Tracker

    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pgp_enter_code, container, false)
        val codeText = view.findViewById<EditText>(R.id.pgp_setup_code)
        view.findViewById<Button>(R.id.pgp_setup_start).setOnClickListener {
            // Spaces and dashes that a copied code may carry are not part of it.
            val code = codeText.text.toString().filterNot { it.isWhitespace() || it == '-' }
            if (code.isEmpty()) {
                codeText.error = getString(R.string.pgp_setup_code_missing)
            } else {
                (activity as? PGPEnterCodeFragmentCallback)?.onStartDownLoad(code)
            }
        }
        return view
    }
}
