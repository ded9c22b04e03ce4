/*
 * Debug drawer entry with one checkbox that toggles the debug news badge mode in
 * AttentionMessageSharedPreferences. onCreateActionView must run before onOpened, because it
 * inflates the layout and assigns the lateinit checkbox that onOpened reads.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences

class BadgesModule(
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences
) : DebugDrawerActionAdapter() {

    /**
     * Assigned only in onCreateActionView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var showBadgeInNewsCheckBox: CheckBox

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        val view: View = inflater.inflate(R.layout.debug_module_badges, parent, false)
        showBadgeInNewsCheckBox = view.findViewById(R.id.showBadgeInNewsCheckBox)
        showBadgeInNewsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            attentionMessageSharedPreferences.activateDebugNewsBadgeMode(isChecked)
        }
        return view
    }

    override fun onOpened() {
        // Syncs the box with the stored flag each time the drawer opens; if the state differs, the
        // change listener fires and writes the same value back.
        showBadgeInNewsCheckBox.isChecked = attentionMessageSharedPreferences.debugNewsBadgeMode
    }
}
