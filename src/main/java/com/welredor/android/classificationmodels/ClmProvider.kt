/*
 * Turns the user's query states and user id into classification-model segment requests, and
 * exposes the responses as two flows. The configured debounce time drives a flatMapLatest that
 * rebuilds the request pipeline whenever that time changes. Each combined emission of cohort ids
 * and user id triggers one API call. Responses are shared with a replay of one while anything
 * subscribes, so observeModels and observeUpdates read the same upstream and its latest response.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.ActivationsExtractor
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.rx2.asFlow

internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    private val clmSegmentationApi: ClmSegmentationApi,
    queryStatesObservable: Observable<QueryStates>,
    networkErrorHandler: NetworkErrorHandler,
    coroutineScope: CoroutineScope
) : ClassificationModelsUpdates, ClassificationModelsSource {

    // Re-requests segments whenever the debounced cohorts or the user id change,
    // restarting with each new debounce time from the configuration.
    private val clmResponses: SharedFlow<ClmSegmentationResponse> =
        with(networkErrorHandler) {
            // Only a new debounce value gets past distinctUntilChanged; flatMapLatest then cancels
            // the running inner flow, including any pending debounce or request.
            configProvider.configuration.asFlow()
                .map { it.classificationModels.debounceMs }
                .distinctUntilChanged()
                .flatMapLatest { timeout ->
                    val states = queryStatesObservable.asFlow()

                    // combine emits nothing until both cohorts and a user id have arrived, then
                    // emits again on a change in either. Cohort ids that don't parse as integers
                    // are dropped, so ["12", "x"] is sent as [12].
                    combine(
                        states.map { ActivationsExtractor.cohortIds(it) }.distinctUntilChanged().debounce(timeout),
                        userIdProvider.asFlow().distinctUntilChanged()
                    ) { cohorts, userId -> cohorts to userId }
                        .map { (cohorts, userId) ->
                            val segmentationRequest = ClmSegmentationRequest(
                                userId,
                                cohorts.mapNotNull { idString -> idString.toIntOrNull() }
                            )
                            // Any exception from this call passes through retryOnNetworkError and
                            // logError below.
                            clmSegmentationApi.getClassificationModelSegments(segmentationRequest)
                        }
                        .retryOnNetworkError()
                        .logError { "Error getting CLM cohorts" }
                }
        }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    override fun observeModels(): Flow<ClassificationModelActivations> =
        clmResponses
            .map { ClmSegmentationMapper.toSegmentationResult(it) }
            .onStart {
                // Collectors get empty activations at once, before any response exists.
                emit(ClassificationModelActivations(emptyList(), emptyList()))
            }

    override fun observeUpdates(): Flow<List<String>> =
        clmResponses
            .map { it.cohorts }
            .onStart {
                // The empty list comes first, then the replayed latest response's cohorts, if
                // there is one.
                emit(emptyList())
            }
}
