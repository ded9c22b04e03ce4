/*
 * Debug drawer entry with one checkbox bound to OneInboxPreferences.isOneInboxFeatureActivated:
 * toggling writes the flag immediately, and opening the drawer reloads it. onCreateActionView must
 * come before onOpened, which reads the lateinit checkbox that it assigns.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.oneinbox.OneInboxPreferences

class OneInboxModule(private val oneInboxPreferences: OneInboxPreferences) : DebugDrawerActionAdapter() {

    private lateinit var oneInboxCheckBox: CheckBox

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        val view: View = inflater.inflate(R.layout.debug_module_one_inbox, parent, false)
        oneInboxCheckBox = view.findViewById(R.id.enableOneInboxCheckBox)
        oneInboxCheckBox.setOnCheckedChangeListener { _, isChecked ->
            oneInboxPreferences.isOneInboxFeatureActivated = isChecked
        }
        return view
    }

    override fun onOpened() {
        // Refreshes on each open so that changes made elsewhere show up; a differing value fires
        // the listener, which stores the same value back.
        oneInboxCheckBox.isChecked = oneInboxPreferences.isOneInboxFeatureActivated
    }
}
