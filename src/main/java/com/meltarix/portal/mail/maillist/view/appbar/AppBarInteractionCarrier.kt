/*
 * Lets app bar UI publish One Inbox tab selections and dialog interactions to collectors through
 * read-only views of private mutable flows, and carries the screen title.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AppBarInteractionCarrier {
    /**
     * With one extra buffer slot and DROP_OLDEST, emits never suspend; when a collector lags, only
     * the newest pending value is kept.
     */
    internal val _onOneInboxTabSelectFlow = MutableSharedFlow<OneInboxTabSelection>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val _onOneInboxDialogInteraction = MutableSharedFlow<OneInboxDialogInteraction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onOneInboxTabSelectFlow = _onOneInboxTabSelectFlow.asSharedFlow()
    val onOneInboxDialogInteractionFlow = _onOneInboxDialogInteraction.asSharedFlow()

    /** The main screen's title for the top app bar. */
    var title: String? = null
}
