/*
 * Posts a metrics report about a choose response to the same host that answered it. The post goes
 * through the response's own client, so it has to run before the caller closes that client.
 */
package com.selvoro.ab.client.sdk.util.model.metrics

import ab.api.model.ChooseResponse
import com.selvoro.ab.client.sdk.http.PlatformInfoFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.encodedPath
import kotlin.time.Duration
import kotlinx.serialization.json.Json

private const val SDK = "kotlin"

/**
 * Reports a choose call to the server that answered it: its latency, the experiments drawn, the
 * status, the platform and the kind of choose.
 */
internal suspend fun HttpResponse.sendMetrics(latency: Duration, chooseType: ChooseType) {
    // The experiment list comes from decoding the response body a second time. The latency is cut
    // to whole milliseconds, and version is empty when the package has no implementation version.
    val metrics = Metrics(
        latency = latency.inWholeMilliseconds,
        experiments = body<ChooseResponse>().experiments.map { ExperimentMetric(it.testId, it.name) },
        sdk = SDK,
        version = ChooseType::class.java.`package`?.implementationVersion.orEmpty(),
        timestamp = System.currentTimeMillis(),
        statusCode = status.value,
        platform = PlatformInfoFactory.createPlatformInfo().name,
        keys = Json.encodeToString(Keys.serializer(), Keys(chooseType))
    )
    // Only the host is kept: the path becomes metrics, and the client's JSON plugin switches the
    // protocol to HTTPS and encodes the body.
    val server = request.url.host
    call.client.post {
        url {
            host = server
            encodedPath = "metrics"
        }
        setBody(metrics)
    }
}
