package com.meltarix.portal.android.mail.advertising.data.network.id5

import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Request
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ID5 ID Sync API: posts the app's signals and receives the universal id.
 */
interface ID5RetrofitInterface {

    @POST("id")
    suspend fun fetchId5(@Body request: ID5Request): Response<ID5Response>
}
