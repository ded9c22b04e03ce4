package com.meltarix.portal.android.lib.moduleintegrator.module

import android.view.View
import androidx.annotation.LayoutRes

import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest

interface XmlStep : LoginWizardStep {

    /**
     * Layout, animation and disclaimer are all optional and default to null.
     */
    @get:LayoutRes
    val layoutResource: Int? get() = null

    val animationResource: Int? get() = null

    val disclaimer: String? get() = null

    /**
     * Called with the view of the custom layout.
     *
     * Can be used to customize the views inside it.
     */
    fun customLayoutViewCallback(customView: View) {}

    /**
     * Has no default, so every XML step must list its permissions, even if empty.
     */
    val requiredPermissions: List<PermissionRequest>
}
