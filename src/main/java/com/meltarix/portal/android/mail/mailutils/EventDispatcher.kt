package com.meltarix.portal.android.mail.mailutils

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Passes events of one kind from their senders to whoever subscribes to [messageStream].
 */
abstract class EventDispatcher<T : BaseEvent> {
    val messageStream: PublishRelay<T> = PublishRelay.create()
}
