/*
 * Sends conversion and impression events and fetches experiment choices through the api, wrapping
 * each call in runSafe to produce an ApiResult. Persistent headers are merged into each request's
 * attributes or context. fetchSnapshot caches each chosen experiment's state by name and swaps the
 * event processor for one built over that cache, so events sent before any snapshot go through
 * DefaultEventProcessor.
 */
package com.selvoro.ab.client.sdk.ab

import com.selvoro.ab.client.sdk.ab.api.Api
import com.selvoro.ab.client.sdk.util.api.runSafe
import com.selvoro.ab.client.sdk.util.model.event.EventType
import events.DefaultEventProcessor
import experiment.events.EventProcessor
import experiment.events.ExperimentEventProcessor
import ab.model.Choose
import ab.model.ChosenExperiment
import ab.api.extra.DrawRule
import com.selvoro.ab.client.sdk.util.api.ApiResult

internal class GloboABImpl(
    private val api: Api = Api(),
    val persistentHeaders: Map<String, String> = mapOf()
) : AbClient {
    private val experiments: MutableMap<String, DrawRule?> = mutableMapOf()
    private var store: EventProcessor = DefaultEventProcessor()

    override suspend fun fetchExperiments(experiment: ChosenExperiment): ApiResult<Unit> {
        return runSafe {
            // Persistent headers go first so the experiment's own attributes take precedence.
            experiment.attributes = persistentHeaders + experiment.attributes
            store.process(EventType.CONVERSION, experiment.name) {
                api.event(EventType.CONVERSION, experiment)
            }
        }
    }

    override suspend fun fetchVariants(experiment: ChosenExperiment): ApiResult<Unit> {
        return runSafe {
            experiment.attributes = persistentHeaders + experiment.attributes
            store.process(EventType.IMPRESSION, experiment.name) {
                api.event(EventType.IMPRESSION, experiment)
            }
        }
    }

    override suspend fun fetchSnapshot(choose: Choose): ApiResult<List<ChosenExperiment>> {
        return runSafe {
            choose.context = persistentHeaders + choose.context
            api.choose(choose).also { chosenExperiments ->
                if (chosenExperiments.isNotEmpty()) {
                    // A later snapshot overwrites states of experiments with the same name, while
                    // names it omits keep their earlier state.
                    experiments.putAll(chosenExperiments.associateBy { it.name }.mapValues { it.value.state })
                }
                // Runs even when the snapshot is empty, rebuilding the processor over the same
                // mutable cache.
                store = ExperimentEventProcessor(experiments)
            }
        }
    }
}
