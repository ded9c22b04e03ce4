package com.meltarix.portal.android.mail.commons.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.jaldenia.debugdrawer.base.DebugModule

/**
 * Base of the app's debug drawer modules: the module's view comes from [onCreateActionView], and
 * the drawer and lifecycle callbacks do nothing unless a module overrides them.
 */
abstract class DebugDrawerActionAdapter : DebugModule {

    /**
     * A module that builds its whole view in [onCreateView] leaves this empty view in place.
     */
    open fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View = View(inflater.context)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View = onCreateActionView(inflater, parent)

    override fun onOpened() {}

    override fun onClosed() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}
}
