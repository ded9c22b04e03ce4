/*
 * JSON model for one account entry in the client section of the request; Jackson writes the
 * private fields through @JsonProperty. CocosClientBodyProvider fills each field, including the
 * nested Settings, from an app account.
 */
package com.meltarix.portal.network.requests.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

class Account {

    @JsonProperty private String hashedAccountId;

    @JsonProperty private String protocol;

    @JsonProperty private String brand;

    /**
     * A primitive, so it is serialized as false when never set.
     */
    @JsonProperty private boolean paymailer;

    /**
     * The nested per-account flags; null when setSettings is not called.
     */
    @JsonProperty private Settings settings;

    public void setHashedAccountId(String hashedAccountId) {
        this.hashedAccountId = hashedAccountId;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPaymailer(boolean paymailer) {
        this.paymailer = paymailer;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public String getHashedAccountId() {
        return hashedAccountId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isPaymailer() {
        return paymailer;
    }

    public Settings getSettings() {
        return settings;
    }
}
