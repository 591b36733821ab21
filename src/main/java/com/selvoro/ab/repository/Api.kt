/*
 * Declares the A/B server's Retrofit endpoints in three groups: sorting, impressions and
 * conversions. Each group has a logged form under users/{glbId} and an anonymous form under
 * anonymous/{anonymousID}. Every request comes twice: an Rx form returning Observable or
 * Completable, and a plain form returning a Call that the caller must execute or enqueue. The
 * paths are relative, so they resolve against the base URL the Retrofit builder was given.
 * Retrofit leaves out the nullable Referer header when it is null.
 */
package com.selvoro.ab.repository

import com.selvoro.ab.model.request.ConversionRequest
import com.selvoro.ab.model.request.ImpressionRequest
import com.selvoro.ab.model.vo.ExperimentsVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints of the A/B server: a logged user is addressed by glbId, an anonymous one by
 * anonymousID; the page the request comes from goes in the Referer header.
 */
interface Api {

    /**
     * experiments goes as a single query value, and Retrofit sends skipImpressions as the text
     * true or false.
     */
    @GET("users/{glbId}/experiments")
    fun loggedSortRx(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("experiments") experiments: String,
        @Query("skipImpressions") skipImpressions: Boolean
    ): Observable<ExperimentsVO>

    @GET("anonymous/{anonymousID}/experiments")
    fun anonymousSortRx(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("experiments") experiments: String,
        @Query("skipImpressions") skipImpressions: Boolean
    ): Observable<ExperimentsVO>

    /**
     * The same request as loggedSortRx, but as a Call: nothing is sent until it is executed or
     * enqueued, and a Call can run only once.
     */
    @GET("users/{glbId}/experiments")
    fun loggedSort(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("experiments") experiments: String,
        @Query("skipImpressions") skipImpressions: Boolean
    ): Call<ExperimentsVO>

    @GET("anonymous/{anonymousID}/experiments")
    fun anonymousSort(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("experiments") experiments: String,
        @Query("skipImpressions") skipImpressions: Boolean
    ): Call<ExperimentsVO>

    /**
     * testId is nullable, and Retrofit drops a null query parameter from the URL. The body is
     * serialized by the converter the Retrofit instance was built with.
     */
    @POST("users/{glbId}/impressions")
    fun loggedImpressionRx(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body impressionRequest: ImpressionRequest
    ): Completable

    @POST("anonymous/{anonymousID}/impressions")
    fun anonymousImpressionRx(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body impressionRequest: ImpressionRequest
    ): Completable

    /**
     * The plain form of loggedImpressionRx; the caller reads only success or failure from the
     * Call<Unit>.
     */
    @POST("users/{glbId}/impressions")
    fun loggedImpression(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body impressionRequest: ImpressionRequest
    ): Call<Unit>

    @POST("anonymous/{anonymousID}/impressions")
    fun anonymousImpression(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body impressionRequest: ImpressionRequest
    ): Call<Unit>

    @POST("users/{glbId}/conversions")
    fun loggedConversionRx(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body conversionRequest: ConversionRequest
    ): Completable

    @POST("anonymous/{anonymousID}/conversions")
    fun anonymousConversionRx(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body conversionRequest: ConversionRequest
    ): Completable

    @POST("users/{glbId}/conversions")
    fun loggedConversion(
        @Path("glbId") glbId: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body conversionRequest: ConversionRequest
    ): Call<Unit>

    @POST("anonymous/{anonymousID}/conversions")
    fun anonymousConversion(
        @Path("anonymousID") anonymousID: String,
        @Header(REFERER) urlReferer: String?,
        @Query("testId") testId: String?,
        @Body conversionRequest: ConversionRequest
    ): Call<Unit>

    /**
     * A const val, because annotation arguments must be compile-time constants; every Referer
     * header above shares it.
     */
    companion object {
        private const val REFERER = "Referer"
    }
}
