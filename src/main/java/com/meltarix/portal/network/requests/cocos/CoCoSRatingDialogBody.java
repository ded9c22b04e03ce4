/*
 * Request body holding two nested objects, the rating dialog and the client; @JsonProperty lets
 * Jackson serialize the private fields. The setters are package-private, so only code in this
 * package, such as CoCoSRatingDialogBodyProvider, fills it.
 */
package com.meltarix.portal.network.requests.cocos;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.network.requests.cocos.client.Client;
import com.meltarix.portal.network.requests.cocos.ratingdialog.RatingDialog;

public class CoCoSRatingDialogBody {

    @JsonProperty private RatingDialog ratingDialog;
    @JsonProperty private Client client;

    void setRatingDialog(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    void setClient(Client client) {
        this.client = client;
    }

    public RatingDialog getRatingDialog() {
        return ratingDialog;
    }

    public Client getClient() {
        return client;
    }
}
