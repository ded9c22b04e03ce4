/*
 * Placeholder inbox ad with a fixed position, a random UUID, the CHROMETAB type and an expiry of
 * zero.
 */
package com.meltarix.portal.ads.inboxad;

import android.text.TextUtils;

import com.meltarix.portal.model.MessageType;

import java.util.UUID;

public class FacebookInboxAd implements InboxAd {
    private String uuid;
    private int position;

    public FacebookInboxAd(int position) {
        this.position = position;
    }

    @Override
    public String getUuid() {
        // The UUID is generated on first request and reused, so one instance always reports the
        // same id.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    @Override
    public MessageType getType() {
        return MessageType.CHROMETAB;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getListPosition() {
        // Position 3 maps to list index 2.
        return position - 1;
    }

    @Override
    public long getExpiresAt() {
        return 0;
    }
}
