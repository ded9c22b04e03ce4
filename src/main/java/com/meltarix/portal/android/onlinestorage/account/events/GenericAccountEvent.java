package com.meltarix.portal.android.onlinestorage.account.events;

/**
 * Base class for account relevant events.
 */
public class GenericAccountEvent {

}
