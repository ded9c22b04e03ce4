package com.meltarix.portal.android.mail.userinfo.network

import com.meltarix.portal.android.mail.userinfo.network.model.UserInfoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * The user-info service: the account's given and family name, at the URI the mobile context names.
 */
interface UserInfoRestInterface {
    @GET
    fun getUserInfo(
        @Url url: String,
        @Header("Authorization") accessToken: String,
    ): Call<UserInfoResponse>
}
