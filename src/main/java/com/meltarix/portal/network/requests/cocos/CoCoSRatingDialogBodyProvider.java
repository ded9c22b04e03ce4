/*
 * Assembles a CoCoSRatingDialogBody from the two providers passed to the constructor.
 */
package com.meltarix.portal.network.requests.cocos;

import com.meltarix.portal.network.requests.cocos.client.Client;
import com.meltarix.portal.network.requests.cocos.client.CocosClientBodyProvider;
import com.meltarix.portal.network.requests.cocos.ratingdialog.RatingDialog;
import com.meltarix.portal.network.requests.cocos.ratingdialog.RatingDialogBodyProvider;

public class CoCoSRatingDialogBodyProvider {

    private final CocosClientBodyProvider clientBodyProvider;
    private final RatingDialogBodyProvider ratingDialogBodyProvider;

    public CoCoSRatingDialogBodyProvider(CocosClientBodyProvider clientBodyProvider,
                                         RatingDialogBodyProvider ratingDialogBodyProvider) {
        this.clientBodyProvider = clientBodyProvider;
        this.ratingDialogBodyProvider = ratingDialogBodyProvider;
    }

    /**
     * Each call builds a new body and asks both providers again, so device, app and account data
     * are read at call time rather than cached. The client part is collected before the rating
     * dialog part.
     */
    public CoCoSRatingDialogBody getCoCoSRatingDialogBody() {
        CoCoSRatingDialogBody coCoSRatingDialogBody = new CoCoSRatingDialogBody();
        Client client = clientBodyProvider.getClient();
        RatingDialog ratingDialogBody = ratingDialogBodyProvider.getRatingDialogBody();

        coCoSRatingDialogBody.setClient(client);
        coCoSRatingDialogBody.setRatingDialog(ratingDialogBody);

        return coCoSRatingDialogBody;
    }
}
