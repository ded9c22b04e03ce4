package com.meltarix.portal.android.securityverification.network.rest;

import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Retrofit interface listing the confirmation processes that wait for this client's answer.
 */
public interface ClientConfirmationPromptRestInterface {

    @GET(".")
    Call<List<UnverifiedLoginObligationBody>> getConfirmationProcesses(@Header("Authorization") String accessToken);
}
