/*
 * JSON model that groups device, app and account data for the request body.
 */
package com.meltarix.portal.network.requests.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Client {

    @JsonProperty private Device device;

    @JsonProperty private App app;

    @JsonProperty private Account[] accounts;

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setApp(App app) {
        this.app = app;
    }

    /**
     * The array is copied both in and out, so callers cannot swap entries in the stored array,
     * though the Account objects inside are shared. A null argument, or calling getAccounts before
     * any set, throws NullPointerException.
     */
    public void setAccounts(Account[] accounts) {
        this.accounts = accounts.clone();
    }

    public Device getDevice() {
        return device;
    }

    public App getApp() {
        return app;
    }

    public Account[] getAccounts() {
        return accounts.clone();
    }
}
