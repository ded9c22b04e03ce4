package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Intent;

/**
 * How a module takes part in push messaging (FCM).
 */
public interface Push {
    /**
     * The FCM message type that this module handles.
     */
    String getSupportedFCMType();

    boolean isFCMRequired();

    void registerPush(String token);

    void handlePushMessage(Intent intent);
}
