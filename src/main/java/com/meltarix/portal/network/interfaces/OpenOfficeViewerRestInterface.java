package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.android.onlinestorage.oovpreview.remote.model.SupportedFileTypesResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit interface of the office document viewer: which attachment types it can preview, and the
 * preview of one attachment in a given format.
 */
public interface OpenOfficeViewerRestInterface {

    @GET("supportedfiletypes")
    Call<SupportedFileTypesResponse> getSupportedFileTypes(@Header("Authorization") String accessToken);

    @GET("preview")
    Call<ResponseBody> downloadPreview(@Header("Authorization") String accessToken,
                                       @Query("resource") String resource,
                                       @Query("format") String format);
}
