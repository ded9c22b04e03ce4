/*
 * Holds what is needed to talk to the SmartDrive service for one account: module account events,
 * an HTTP client, a context, the account identifiers and a linear backoff. The constructor stores
 * the inputs and builds the backoff; the communicator itself is not created here.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig;
import com.meltarix.portal.modules.ModuleAccountEvents;

import okhttp3.OkHttpClient;

public final class SmartDriveCommunicatorProvider {
    public final ModuleAccountEvents moduleAccountEvents;
    public final Context context;
    public final AccountId accountId;
    public final HostAccount hostAccount;
    public final OkHttpClient okHttpClient;
    /**
     * The only non-final field; the constructor leaves it null, so it must be assigned before use.
     */
    public SmartDriveCommunicator smartDriveCommunicator;
    public final LinearBackoff backoff;

    public SmartDriveCommunicatorProvider(ModuleAccountEvents moduleAccountEvents,
                                          OkHttpClient okHttpClient,
                                          Context context,
                                          AccountId accountId,
                                          HostAccount hostAccount) {
        // Soft and hard backoff times, in seconds, are read once at construction from a fresh
        // CloudFeatureConfig and passed to the backoff.
        CloudFeatureConfig featureConfig = new CloudFeatureConfig();
        this.backoff = new LinearBackoff(featureConfig.getSoftBackoffTimeSeconds(), featureConfig.getHardBackoffTimeSeconds());
        this.moduleAccountEvents = moduleAccountEvents;
        this.context = context;
        this.accountId = accountId;
        this.hostAccount = hostAccount;
        this.okHttpClient = okHttpClient;
    }
}
