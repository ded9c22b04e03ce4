package com.meltarix.portal.android.securityverification.network.rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit interface that sends the user's answer (confirm or block) to a login waiting for
 * confirmation.
 */
public interface UserAnswersRestInterface {

    @POST(".")
    Call<ResponseBody> securityVerificationAnswers(@Header("Authorization") String accessToken,
                                                   @Body SecurityVerificationAnswersPayload payload);
}
