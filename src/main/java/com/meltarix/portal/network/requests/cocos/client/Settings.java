/*
 * JSON model of the per-account flags nested inside Account; Jackson serializes the private fields
 * through @JsonProperty. All four are primitives, so any flag that is never set is sent as false.
 * CocosClientBodyProvider.getSettings fills them from the account's notification, push,
 * default-account and PGP state.
 */
package com.meltarix.portal.network.requests.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

class Settings {

    @JsonProperty private boolean notificationsEnabled;

    @JsonProperty private boolean pushEnabled;

    @JsonProperty private boolean defaultAccount;

    @JsonProperty private boolean pgpEnabled;

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setPgpEnabled(boolean pgpEnabled) {
        this.pgpEnabled = pgpEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public boolean isPgpEnabled() {
        return pgpEnabled;
    }
}
