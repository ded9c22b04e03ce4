package com.meltarix.portal.android.mail.mailutils

import com.jakewharton.rxrelay2.PublishRelay

/**
 * An event handed on by an [EventDispatcher].
 */
abstract class BaseEvent

/**
 * Hands the events put into [messageStream] on to its subscribers.
 */
open class EventDispatcher<T : BaseEvent> {
    val messageStream: PublishRelay<T> = PublishRelay.create()
}
