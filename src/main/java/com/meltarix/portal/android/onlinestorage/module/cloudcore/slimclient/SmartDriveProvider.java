/*
 * Hands out one SmartDriveCommunicator per set of credentials and caches it in a static map that
 * every provider instance shares. All providers reuse that communicator until freeCloudStorage
 * clears the map.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.concurrent.ConcurrentHashMap;

public final class SmartDriveProvider {

    public static final ConcurrentHashMap<SmartDriveCredentials, SmartDriveCommunicator> cache = new ConcurrentHashMap<>();
    public final OkHttpClientProvider okHttpClientProvider;

    public SmartDriveProvider(OkHttpClientProvider okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * The context is used only when no communicator exists yet for equal credentials; later calls
     * get the cached communicator whatever context they pass.
     */
    public synchronized SmartDriveCommunicator getSmartDriveCommunicator(Context context,
                                                                         SmartDriveCredentials smartDriveCredentials) {

        // Each new communicator gets disabled linear backoff and the OkHttpClient from
        // okHttpClientProvider, which that provider builds only once.
        return cache.computeIfAbsent(smartDriveCredentials, credentials -> new SmartDriveCommunicator(context,
                    new AccountId(smartDriveCredentials.getAccountUuid()),
                    smartDriveCredentials.getAccount(),
                    smartDriveCredentials.getContextEndpoint(),
                    LinearBackoff.Companion.getDISABLED(),
                    okHttpClientProvider.createOkHttpClient(context)));
    }

    /** Drops the cached communicators, so the next request builds them afresh. */
    public void freeCloudStorage() {
        cache.clear();
    }
}
