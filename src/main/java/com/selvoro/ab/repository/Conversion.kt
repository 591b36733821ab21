package com.selvoro.ab.repository

import com.selvoro.ab.commons.Logger
import com.selvoro.ab.model.request.ConversionRequest

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("MemberVisibilityCanBePrivate")
class Conversion constructor(private val api: Api) {

    /**
     * Rx send conversion informing What, Where, When a user has converted.
     *
     * @param experimentId used to access remote experiment and it's variation. **not null**
     * @param testId test identifier
     * @param alternative used to access remote experiment and it's variation and identifies which screen was configured in such conversion. **not null**
     * @param glbId mandatory if **not anonymousID**, in case the user is logged in. (The logged user Id)
     * @param anonymousID mandatory if **not globId**. When user is **not Logged in**.
     * @param urlReferer is the page where the conversion took place. **not null**
     * @throws IllegalAccessException if both glbId and anonymousID are null.
     */
    @JvmOverloads
    @Throws(IllegalAccessException::class)
    fun send(
        experimentId: String?, testId: String?, alternative: String?, urlReferer: String?,
        glbId: String? = null, anonymousID: String? = null
    ): Completable {
        // glbId wins: when both ids are given, only the logged endpoint is used and anonymousID is
        // ignored. With neither id, the exception is thrown synchronously at call time, not
        // through the Completable's onError.
        return when {
            glbId != null -> {
                // Nothing is sent until the Completable is subscribed. The request runs on the IO
                // scheduler and completion or error is delivered on the Android main thread.
                api.loggedConversionRx(
                    glbId = glbId,
                    urlReferer = urlReferer,
                    testId = testId,
                    conversionRequest = ConversionRequest(experiment = experimentId, alternative = alternative)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            anonymousID != null -> {
                api.anonymousConversionRx(
                    anonymousID = anonymousID,
                    urlReferer = urlReferer,
                    testId = testId,
                    conversionRequest = ConversionRequest(experiment = experimentId, alternative = alternative)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            else -> throw IllegalAccessException("AnonymousID Or GlbId não podem ser nulos.")
        }
    }

    /**
     * Dispatches a conversion to the AB backend, informing experiment that some user did it.
     *
     * @param experimentId used to access remote experiment and it's variation. **not null**
     * @param alternative used to access remote experiment and it's variation and identifies which screen was configured in such conversion. **not null**
     * @param glbId mandatory if **not anonymousID**, in case the user is logged in. (The logged user Id)
     * @param anonymousID mandatory if **not globId**. When user is **not Logged in**.
     * @param urlReferer is the page where the conversion took place. **not null**
     * @param success callback for the Retrofit request. It is called when success
     * @param failure callback for the Retrofit request. It is called when it fails
     * @throws IllegalAccessException if both glbId and anonymousID are null.
     */
    @JvmOverloads
    fun send(
        experimentId: String?, testId: String?, alternative: String?, urlReferer: String?,
        glbId: String? = null, anonymousID: String? = null,
        success: () -> Unit = {}, failure: (String?) -> Unit = {}
    ) {

        // A missing id throws here, before anything is enqueued, so the failure callback is never
        // invoked in that case.
        val call: Call<Unit> = when {
            glbId != null -> api.loggedConversion(
                glbId,
                urlReferer,
                testId,
                ConversionRequest(experimentId, alternative)
            )
            anonymousID != null -> api.anonymousConversion(
                anonymousID,
                urlReferer,
                testId,
                ConversionRequest(experimentId, alternative)
            )
            else -> throw IllegalAccessException("AnonymousID Or GlbId não podem ser nulos.")
        }

        // The request runs asynchronously and send returns immediately.
        call.enqueue(object : Callback<Unit> {

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // Non-2xx responses arrive here rather than in onFailure, so both paths report
                // through failure.
                if (!response.isSuccessful) {
                    // The error body can only be consumed once
                    val errorBody = response.errorBody()?.string()
                    Logger.instance().error("Conversion Request has failed -> %s", "$errorBody")
                    // This is null when the response has no error body.
                    failure(errorBody)
                } else {
                    Logger.instance().debug("Conversion Request has succeeded")
                    success()
                }
            }

            // This covers transport errors and responses that could not be processed. The message
            // may be null, and it is passed to failure as is.
            override fun onFailure(call: Call<Unit>, error: Throwable) {
                Logger.instance().error("Conversion Request has failed -> %s", "${error.message}")
                failure(error.message)
            }
        })
    }
}
