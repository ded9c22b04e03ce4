package com.meltarix.portal.android.mail.account.interfaces;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Extends HostAccount with account details; save takes the preferences interface from its caller
 * instead of holding one.
 */
public interface AccountInterfaceJava extends HostAccount {

    long getId();

    String getName();

    String getSignature();

    String getEmail();

    String getOTTLoginUrl();

    String getSpamFolderName();

    String getObfuscatedUserIdForIAP();

    boolean isGMXNet();

    boolean isWEBDE();

    void save(PreferencesInterface preferencesInterface);
}
