package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import io.jaldenia.debugdrawer.base.DebugModule

/** A section of the cloud debug viewer: it only builds its view, the drawer callbacks do nothing. */
interface DebugMenuModule : DebugModule {
    override fun onOpened() {}

    override fun onClosed() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}
}
