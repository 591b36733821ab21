/*
 * Maps between client models and API types: a Choose becomes a choose request, a response becomes
 * ChosenExperiment items, and a ChosenExperiment becomes an event request.
 */
package ab.model

import ab.api.model.ChooseResponse
import ab.api.model2.ABEventRequest
import ab.api.model2.GloboABChooseRequest
import ab.api.model2.ExperimentRequest
import pribenex.PribeNex
import com.selvoro.ab.client.sdk.util.http.encode
import com.selvoro.ab.client.sdk.util.model.event.EventType
import metadata.toJson

/**
 * A null map gives null, not an empty list, and each entry becomes one pair in the map's iteration
 * order.
 */
private fun Map<String, String>?.toKeyValueList() = this?.map {
    PribeNex(it.key, it.value)
}

/**
 * url is encoded into hsIdToken and clickUrl into userId, while source fills userIdType and extras
 * are sent as JSON.
 */
fun ChosenExperiment.toHttpRequest(eventType: EventType) = ABEventRequest(
    alternative, trackingParams.toKeyValueList()
).copy().let {
    it.glbExpIdToken = glbExpIdToken.encode()
    it.event = eventType.eventValue
    it.testId = testId
    it.experiment = name
    it.hsIdToken = url.encode()
    it.userId = clickUrl.encode()
    it.userIdType = source
    it.metadata = extras.toJson()
    it
}

fun List<Experiment>.toExperimentRequests() = map {
    ExperimentRequest(
        name = it.name,
        generateImpression = it.generateImpression,
        context = it.context.toKeyValueList(),
        metadata = it.metadata.toJson()
    ).copy()
}

/**
 * Every result shares the response's glbExpIdToken, and fields not set here, such as url or
 * source, keep their defaults.
 */
internal fun ChooseResponse.toChosenExperiments() =
    experiments.map {
        ChosenExperiment(
            glbExpIdToken = glbExpIdToken,
            name = it.name,
            alternative = it.alternative,
            testId = it.testId,
        ).copy().apply {
            tracks = it.properties
            label = it.version
            state = it.extraInfo.drawRule
        }
    }

/**
 * serializers supplies userId and metadata supplies hsIdToken.
 */
fun Choose.toChooseRequest() = GloboABChooseRequest(
    experiments = experiments.toExperimentRequests(),
    userId = serializers,
    glbExpIdToken = glbExpIdToken,
    hsIdToken = metadata,
    userIdType = userIdType
)
