/*
 * Retrofit declarations for the rating dialog lookup. Both calls POST the same request body with
 * the same vendor JSON content type and differ only in the trailing draft segment of the path.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.requests.cocos.CoCoSRatingDialogBody;
import com.meltarix.portal.network.responses.ratingdialog.RatingDialogResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RatingDialogRestInterface {

    /**
     * The path values are put into the relative URL: for example, configurationType "a" and
     * bundleId "b" give "a/b/lookUp". The returned Call does nothing until it is executed or
     * enqueued.
     */
    @Headers({
            "Content-Type: application/vnd.com.meltarix.cocos.lookup-v1+json",
            "Accept-Charset: utf-8"})
    @POST("{configurationType}/{bundleId}/lookUp")
    Call<RatingDialogResponse> getRatingDialogStatus(@Path("configurationType") String configurationType,
                                    @Path("bundleId") String bundleId,
                                    @Body CoCoSRatingDialogBody cocosBody);

    /**
     * Same request as getRatingDialogStatus, posted to the path ending in "lookUp/draft".
     */
    @Headers({
            "Content-Type: application/vnd.com.meltarix.cocos.lookup-v1+json",
            "Accept-Charset: utf-8"})
    @POST("{configurationType}/{bundleId}/lookUp/draft")
    Call<RatingDialogResponse> getRatingDialogStatusDraft(@Path("configurationType") String configurationType,
                                                          @Path("bundleId") String bundleId,
                                                          @Body CoCoSRatingDialogBody cocosBody);
}
