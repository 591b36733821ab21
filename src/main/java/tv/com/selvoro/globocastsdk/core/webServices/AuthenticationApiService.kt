/*
 * Declares the Retrofit endpoint that POSTs a JSON user code to device/activate/with/{serviceId}
 * along with a Cookie header; the Call<Void> yields only the response status, not a body.
 */
package tv.com.selvoro.globocastsdk.core.webServices

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
internal interface AuthenticationApiService {

    @POST("device/activate/with/{serviceId}")
    @Headers("Content-Type: application/json")
    fun requestAuthentication(@Path("serviceId") serviceId: String,
                              @Header("Cookie") cookies: String,
                              @Body userCode: JsonObject):
            Call<Void>
}
