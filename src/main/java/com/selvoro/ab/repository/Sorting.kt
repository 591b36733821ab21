/*
 * Requests experiment variations from Api for a list of experiment ids and converts the response's
 * experiment map into a list of VariationVO. Each run overload chooses the logged endpoint when
 * glbId is given and the anonymous one otherwise, and throws IllegalAccessException when both ids
 * are null. The first overload returns an Rx Observable. The second enqueues a Retrofit call and
 * reports through success and failure lambdas.
 */
package com.selvoro.ab.repository

import com.selvoro.ab.commons.Logger
import com.selvoro.ab.model.vo.ExperimentsVO
import com.selvoro.ab.model.vo.VariationVO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Sorting(private val api: Api) {

    /**
     * JvmOverloads makes Java callers get one overload per trailing default, so they can omit
     * glbId, anonymousID and skipImpressions from the right.
     */
    @JvmOverloads
    @Throws(IllegalAccessException::class)
    fun run(
        urlReferer: String?,
        experimentIdList: List<String>,
        glbId: String? = null,
        anonymousID: String? = null,
        skipImpressions: Boolean = false,
    ): Observable<List<VariationVO>> {
        // glbId is checked first, so when both ids are passed the logged endpoint is used and
        // anonymousID is ignored.
        if (glbId != null) {
            // Experiment ids are joined into one argument, e.g. ["a", "b"] becomes "a,b". The
            // request is subscribed on the io scheduler, but observeOn comes before map, so the
            // mapping and the subscriber run on the Android main thread.
            return api
                .loggedSortRx(glbId, urlReferer, experimentIdList.joinToString(SEPARATOR), skipImpressions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { experimentsVO ->
                    experimentsVO.experimentHashMap?.mapValues { experimentEntry ->
                        val experiment = experimentEntry.value
                        Logger.instance().debug("Sorting With Impression Success -> ${experiment.alternative} ----  ${experiment.testId}")
                        // Each map entry becomes one VariationVO and the keys are dropped. A null
                        // experimentHashMap yields an empty list rather than an error.
                        VariationVO(experiment.alternative, experiment.experimentId, experiment.testId)
                    }
                        ?.values
                        ?.toList() ?: listOf()
                }
        } else if (anonymousID != null) {
            // This mirrors the logged branch exactly, only sending anonymousID to the anonymous
            // endpoint.
            return api
                .anonymousSortRx(anonymousID, urlReferer, experimentIdList.joinToString(SEPARATOR), skipImpressions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { experimentsVO ->
                    experimentsVO.experimentHashMap?.mapValues { experimentEntry ->
                        val experiment = experimentEntry.value
                        Logger.instance().debug("Sorting With Impression Success -> ${experiment.alternative} ----  ${experiment.testId}")
                        VariationVO(experiment.alternative, experiment.experimentId, experiment.testId)
                    }
                        ?.values
                        ?.toList() ?: listOf()
                }
        } else {
            // The exception is thrown synchronously when run is called, not emitted through the
            // Observable, so callers must catch it around the call itself.
            throw IllegalAccessException("AnonymousID Or GlbId não podem ser nulos.")
        }
    }

    /**
     * The callback variant returns immediately, and the result arrives later through success or
     * failure. Both lambdas default to doing nothing, so omitting them silently drops the outcome.
     */
    @JvmOverloads
    @Throws(IllegalAccessException::class)
    fun run(
        urlReferer: String?,
        experimentIdList: List<String>,
        glbId: String? = null,
        anonymousID: String? = null,
        skipImpressions: Boolean = false,
        success: (List<VariationVO>) -> Unit = {},
        failure: (String?) -> Unit = {}
    ) {
        if (glbId != null) {
            api
                .loggedSort(glbId, urlReferer, experimentIdList.joinToString(SEPARATOR), skipImpressions)
                .enqueue(object : Callback<ExperimentsVO> {
                    // Retrofit calls onResponse for every HTTP response, including error status
                    // codes, so isSuccessful is what separates 2xx results from server errors.
                    override fun onResponse(call: Call<ExperimentsVO>, response: Response<ExperimentsVO>) {
                        if (response.isSuccessful) {
                            // A successful response with a null body or null map still reaches
                            // success, with an empty list, not failure.
                            success.invoke(
                                response.body()?.experimentHashMap
                                    ?.mapValues { experimentEntry ->
                                        val experiment = experimentEntry.value
                                        Logger.instance().debug("Sorting With Impression Success -> ${experiment.alternative} ----  ${experiment.testId}")
                                        VariationVO(
                                            experiment.alternative,
                                            experiment.experimentId,
                                            experiment.testId
                                        )
                                    }
                                    ?.values?.toList() ?: listOf()
                            )
                        } else {
                            // The error body can only be read once
                            val errorBody = response.errorBody()?.string()
                            Logger.instance().error("Sorting With Impression Failed -> $errorBody")
                            // failure receives the raw error body text, which may be null when
                            // there is no body.
                            failure.invoke(errorBody)
                        }
                    }

                    // onFailure covers network or conversion errors where no HTTP response was
                    // produced. failure gets the throwable's message, which can be null.
                    override fun onFailure(call: Call<ExperimentsVO>, error: Throwable) {
                        Logger.instance().error("Sorting With Impression Failed -> ${error.message}")
                        failure.invoke(error.message)
                    }
                })
        } else if (anonymousID != null) {
            api
                .anonymousSort(anonymousID, urlReferer, experimentIdList.joinToString(SEPARATOR), skipImpressions)
                .enqueue(object : Callback<ExperimentsVO> {
                    override fun onResponse(call: Call<ExperimentsVO>, response: Response<ExperimentsVO>) {
                        if (response.isSuccessful) {
                            success.invoke(
                                response.body()?.experimentHashMap
                                    ?.mapValues { experimentEntry ->
                                        val experiment = experimentEntry.value
                                        Logger.instance().debug("Sorting With Impression Success -> ${experiment.alternative} ----  ${experiment.testId}")
                                        VariationVO(
                                            experiment.alternative,
                                            experiment.experimentId,
                                            experiment.testId
                                        )
                                    }
                                    ?.values?.toList() ?: listOf()
                            )
                        } else {
                            // The error body can only be read once
                            val errorBody = response.errorBody()?.string()
                            Logger.instance().error("Sorting With Impression Failed -> $errorBody")
                            failure.invoke(errorBody)
                        }
                    }

                    override fun onFailure(call: Call<ExperimentsVO>, error: Throwable) {
                        Logger.instance().error("Sorting With Impression Failed -> ${error.message}")
                        failure.invoke(error.message)
                    }
                })
        } else {
            // This is thrown before any request is made, so neither success nor failure is invoked
            // in this case.
            throw IllegalAccessException("AnonymousID Or GlbId não podem ser nulos.")
        }
    }

    companion object {
        /**
         * This is the delimiter used to pack the experiment id list into a single request
         * argument.
         */
        private const val SEPARATOR = ","
    }
}
