/*
 * Sends an A/B impression for an experiment alternative through Api. The logged endpoint is used
 * when glbId is given, and the anonymous one otherwise. Both overloads make the same choice. One
 * returns a Completable that subscribes on the io scheduler and emits on the Android main thread.
 * The other enqueues a Retrofit call and reports the result through callbacks.
 */
package com.selvoro.ab.repository

import com.selvoro.ab.commons.Logger
import com.selvoro.ab.model.request.ImpressionRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Impression(private val api: Api) {

    /**
     * With both ids left at null, the call throws IllegalAccessException at once, before any
     * Completable exists.
     */
    @JvmOverloads
    fun send(
        experimentId: String?,
        testId: String?,
        alternative: String?,
        urlReferer: String?,
        glbId: String? = null,
        anonymousID: String? = null
    ): Completable {
        val impressionRequest = ImpressionRequest(experimentId, alternative)
        // glbId wins whenever it is non-null, so passing both ids sends only the logged request
        // and ignores anonymousID.
        return glbId?.let {
            api.loggedImpressionRx(
                glbId,
                urlReferer,
                testId,
                impressionRequest
            ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } ?: anonymousID?.let {
            api.anonymousImpressionRx(
                anonymousID,
                urlReferer,
                testId,
                impressionRequest
            ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } ?: throw IllegalAccessException("AnonymousID Or GlbId must not be null.")
    }

    /**
     * success and failure default to no-ops, so callers that omit them get only the log output.
     */
    @JvmOverloads
    @Throws(IllegalAccessException::class)
    fun send(
        experimentId: String?,
        testId: String?,
        alternative: String?,
        urlReferer: String?,
        glbId: String? = null,
        anonymousID: String? = null,
        success: () -> Unit = {},
        failure: (String?) -> Unit = {}
    ) {
        val impressionRequest = ImpressionRequest(experimentId, alternative)
        // The id is chosen here just as in the Rx overload, and the exception is thrown before
        // anything is enqueued.
        val call = glbId?.let {
            api.loggedImpression(glbId, urlReferer, testId, impressionRequest)
        } ?: anonymousID?.let {
            api.anonymousImpression(anonymousID, urlReferer, testId, impressionRequest)
        } ?: throw IllegalAccessException("AnonymousID Or GlbId must not be null.")

        call.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, error: Throwable) {
                Logger.instance().error("Impression Request has failed -> ${error.message}")
                // failure can receive null, since a Throwable's message is optional.
                failure(error.message)
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // A non-2xx response counts as a failure even though the transport succeeded.
                if (!response.isSuccessful) {
                    // The error body can only be consumed once
                    val errorMessage = response.errorBody()?.string()
                    Logger.instance().error("Impression Request has failed -> $errorMessage")
                    failure(errorMessage)
                } else {
                    Logger.instance().debug("Impression Request has succeeded")
                    success()
                }
            }
        })
    }
}
