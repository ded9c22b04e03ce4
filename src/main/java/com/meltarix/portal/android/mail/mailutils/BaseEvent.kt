package com.meltarix.portal.android.mail.mailutils

/**
 * Base of the events that an [EventDispatcher] hands to its listeners.
 */
abstract class BaseEvent
