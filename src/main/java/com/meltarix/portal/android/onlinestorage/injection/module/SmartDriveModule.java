package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

/**
 * Holds no state. Its factories take it as a constructor argument; the cloud-core data cleaner's
 * factory calls the provide method below.
 */
public final class SmartDriveModule {

    public CloudCoreDataCleaner provideCloudCoreDataCleaner(Context context) {
        return new CloudCoreDataCleaner(context);
    }
}
