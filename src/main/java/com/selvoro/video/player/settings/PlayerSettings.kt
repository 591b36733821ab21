/*
 * Loads the player's feature flags and its experiment choice. initialize, or
 * initializeFromContext, seeds FeatureFlags from the last saved map and attaches storage. Call it
 * before refresh, or storage stays null and the fetched flags are not saved. refresh fetches the
 * remote settings, then replaces and persists the flags. If the response names a known experiment,
 * it asks the AB service for an alternative and stores the result in ExperimentStore. Both
 * requests share one lazily created HTTP client.
 */
package com.selvoro.video.player.settings

import android.content.Context
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.util.AsyncDataStore
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.InternalFileStorage
import io.meltaria.player.base.Options
import org.json.JSONObject

object PlayerSettings {
    /**
     * Created on first use, so an HttpClient2 factory must already be registered when refresh
     * first runs.
     */
    private val httpClient by lazy { createHttpClient() }
    private val responseParser = SettingsResponseParser()
    private val experimentParser = ExperimentParser()
    private var storage: AsyncDataStore<Map<String, Boolean>>? = null

    /**
     * If the settings request fails or throws, the flags stay unchanged. An exception after the
     * flags are replaced keeps the new flags but skips the experiment update.
     */
    suspend fun refresh(options: Options) {
        try {
            val response = loadSettingsFromRemote(options) ?: return
            FeatureFlags.flags = response.features
            storage?.save(response.features)
            // A null result clears any previous experiment. This happens for a missing or unknown
            // name or a failed request.
            ExperimentStore.currentExperiment = drawExperimentChoice(options, response.experiment)
        } catch (exception: Exception) {
            PlayerLog.debug(
                "PlayerSettings",
                "Exception: ${exception.localizedMessage}"
            )
        }
    }

    private suspend fun loadSettingsFromRemote(options: Options): SettingsResponse2? {
        val envConfig = EnvironmentConfig.resolve(options)
        val url = envConfig.settingsUrl
        // A non-successful response yields null, so refresh returns early. A body that is not
        // valid JSON throws.
        return httpClient.get(url).takeIf { it.isSuccessful }?.let {
            responseParser.fromJsonObject(JSONObject(it.body))
        }
    }

    internal suspend fun initialize(storage: AsyncDataStore<Map<String, Boolean>>) {
        this.storage = storage
        // With nothing saved yet, flags start empty, so every FeatureFlag reads its default.
        FeatureFlags.flags = storage.load() ?: emptyMap()
    }

    internal suspend fun initializeFromContext(context: Context) {
        initialize(InternalFileStorage(context, "flags.bin"))
    }

    // Only experiments known to the player are drawn.
    private suspend fun drawExperimentChoice(options: Options, experimentName: String?): Pair<String, String>? {
        if (experimentName == null || !experimentNames.contains(experimentName)) return null
        val envConfig = EnvironmentConfig.resolve(options)
        // e.g. "<globoAb>/choose?experiments=player-placeholder-experiment".
        val urlString = envConfig.globoAb + "/choose?experiments=$experimentName"
        // Only the first experiment entry of the reply is kept.
        return httpClient.get(urlString).takeIf { it.isSuccessful }?.let {
            experimentParser.fromJsonObject(JSONObject(it.body))
        }
    }

    private fun createHttpClient(): HttpClient2 {
        // getValue throws if no HttpClient2 factory is registered.
        return SharedDependencyGraph.instance.dependencies.getValue(HttpClient2::class).invoke() as HttpClient2
    }
}
