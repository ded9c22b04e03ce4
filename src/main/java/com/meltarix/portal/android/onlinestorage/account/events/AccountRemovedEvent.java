package com.meltarix.portal.android.onlinestorage.account.events;

/**
 * Emitted when an account was removed from the list of available accounts.
 */
public final class AccountRemovedEvent extends GenericAccountEvent {

}
