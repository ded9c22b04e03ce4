/*
 * Groups the collaborators for quota handling, all supplied by injection: upselling preferences
 * and config, the quota notification builder, the host API and the account manager. It keeps them
 * in final public fields and has no methods of its own, so callers read the fields directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class QuotaHelper {

    public final UpsellingPreferences upsellingPreferences;
    public final UpsellingConfig upsellingConfig;
    public final QuotaNotificationBuilder quotaNotificationBuilder;
    public final HostApi hostApi;
    public final OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    public QuotaHelper(Context context, UpsellingPreferences upsellingPreferences, UpsellingConfig upsellingConfig, QuotaNotificationBuilder quotaNotificationBuilder, HostApi hostApi, OnlineStorageAccountManager onlineStorageAccountManager) {
        this.upsellingPreferences = upsellingPreferences;
        this.upsellingConfig = upsellingConfig;
        this.quotaNotificationBuilder = quotaNotificationBuilder;
        this.hostApi = hostApi;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

}
