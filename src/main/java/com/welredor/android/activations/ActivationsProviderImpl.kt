/*
 * Builds a map from integration name to id lists out of query states, cohort updates, configured
 * reactions and model activations. The class holds these four sources, and its one method joins
 * them with a flow combine that recomputes the map whenever any source emits.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationModelsSource
import com.welredor.android.classificationmodels.ClassificationModelsUpdates
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.ActivationsExtractor
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClassificationModelsUpdates,
    private val clmActivationsProvider: ClassificationModelsSource,
    private val queryStatesObservable: Observable<QueryStates>,
) : ActivationsSource {
    /**
     * Emits only once every source has a value. Configured ids pass through toInt and toString,
     * "dfp" and "appnexus_adserver" add their model activations, and ids found among query
     * activations or cohort ids are removed; for example ids 1 and 2, model activation "3" and
     * query activation "2" give ["1", "3"].
     */
    override fun observeActivations(): Flow<Map<String, List<String>>> =
        combine(
            queryStatesObservable.asFlow().map { ActivationsExtractor.extract(it) },
            clmCohortsProvider.observeUpdates(),
            configProvider.configuration.asFlow().map { it.reactions },
            clmActivationsProvider.observeModels(),
        ) { queryActivations, cohortIds, reactions, clmActivations ->
            reactions.mapValues { (integration, config) ->
                when (integration) {
                    "dfp" -> (config.ids.map { it.toInt().toString() } + clmActivations.gamActivations -
                            (queryActivations + cohortIds).toSet()).toList()

                    "appnexus_adserver" -> (config.ids.map { it.toInt().toString() } + clmActivations.xandrActivations -
                            (queryActivations + cohortIds).toSet()).toList()

                    else -> (config.ids
                        .map { it.toInt().toString() } - (queryActivations + cohortIds).toSet()).toList()
                }
            }
        }
}
