package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import android.accounts.Account;

import androidx.annotation.NonNull;

/**
 * The part of {@link HostAccount} that accounts implement as methods. Declared in Java, so that
 * Kotlin callers read them as properties too (account.androidAccount, account.mobileContextEndpoint).
 */
public interface HostAccountEndpoints {

    @NonNull
    String getMobileContextEndpoint();

    Account getAndroidAccount();
}
