/*
 * Holds the four string fields of a push-registration request and exposes them to Jackson, whose
 * @JsonGetter names set the JSON keys. The constructor sets each field once, and afterwards the
 * fields are only read.
 */
package com.meltarix.portal.network.requests;

import com.fasterxml.jackson.annotation.JsonGetter;

public class RegisterPushBody {

    private String clientId;
    private String notificationType;
    private String pushReceiverURN;
    private String folderIds;

    public RegisterPushBody(String clientId, String notificationType, String urn, String folderIds) {
        this.clientId = clientId;
        this.notificationType = notificationType;
        // The constructor's urn argument is written out under the key pushReceiverURN.
        this.pushReceiverURN = urn;
        this.folderIds = folderIds;
    }

    @JsonGetter("clientId")
    public String getClientId() {
        return clientId;
    }

    @JsonGetter("folderIds")
    public String getFolderIds() {
        return folderIds;
    }

    @JsonGetter("notificationType")
    public String getNotificationType() {
        return notificationType;
    }

    @JsonGetter("pushReceiverURN")
    public String getPushReceiverURN() {
        return pushReceiverURN;
    }
}
