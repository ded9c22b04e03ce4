package com.meltarix.portal.android.onlinestorage.account.events;

/**
 * Emitted when a new account was added to the list of available accounts.
 */
public final class AccountAddedEvent extends GenericAccountEvent {

}
