package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import android.accounts.Account;

import androidx.annotation.NonNull;

import java.util.Set;

public interface HostAccount {

    @NonNull
    String getUuid();

    @NonNull
    String getLoginName();

    @NonNull
    String getMobileContextEndpoint();

    /**
     * Returns the account brand.
     * @return the brand
     */
    int getBrand();

    Account getAndroidAccount();

    String getCountryCodeIso();

    String getFirstName();

    String getLastName();

    Set<Capability> getCapabilities();
}
