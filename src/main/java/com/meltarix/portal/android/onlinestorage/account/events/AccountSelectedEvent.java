package com.meltarix.portal.android.onlinestorage.account.events;

/**
 * This class is used to propagate the fact that an account was selected.
 */
public final class AccountSelectedEvent extends GenericAccountEvent {

}
