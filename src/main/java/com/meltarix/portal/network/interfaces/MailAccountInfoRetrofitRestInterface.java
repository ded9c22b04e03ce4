package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.network.responses.QuotaResponse;
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Retrofit interface, produces code to execute calls to the defined REST API, by encoding
 * data model objects into json that will be sent along the call and parsing the response as well.
 * Responses are deserialized as Java objects using built-in, json serializer/deserialzier.
 */
public interface MailAccountInfoRetrofitRestInterface {
    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix. The query fixes the result to ACTIVE addresses of type SENDER.
     */
    @GET("emailaddresses?absoluteURI=false&q.type.in=SENDER&q.state.in=ACTIVE")
    @Headers({"Accept: application/vnd.ui.trinity.mailaddress.list-v5+json", "Accept-Charset: utf-8"})
    Call<IdentitiesResponse> getServerSideIdentities(@Header("Authorization") String accessToken);

    @GET("Quota")
    @Headers({"Accept: application/vnd.ui.trinity.quotas+json", "Accept-Charset: utf-8"})
    Call<QuotaResponse> requestQuota(@Header("Authorization") String accessToken);

    /**
     * Each method asks for its own versioned media type. Changing a version suffix changes the
     * JSON the response class must parse.
     */
    @GET("Setting?name=@spam")
    @Headers({"Accept: application/vnd.ui.trinity.settings-v2+json", "Accept-Charset: utf-8"})
    Call<SpamSetting> requestSpamSetting(@Header("Authorization") String accessToken);

}
