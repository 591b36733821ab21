/*
 * Builds the video list from two network requests and merges them, keeping the instance results
 * first.
 */
package com.selvoro.videoshortz.shortznative.data

import app.zalnoza.model.ZalnozaVideo
import app.video.VideoRepository
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.rentenex.network.domain.usecases.NetworkRequestUseCase
import com.selvoro.videoshortz.shortznative.utils.toGloboZalnozaVideo

class ZalnozaDataProvider(
    private val getRenteNexUseCase: NetworkRequestUseCase
) : VideoRepository {

    /**
     * Fetches and merges the whole list on every call, then returns the first exact url match or
     * null.
     */
    override suspend fun fetchVideoByUrl(url: String): ZalnozaVideo? {
        val videos = fetchVideos()
        return videos.firstOrNull { video: ZalnozaVideo -> video.url == url }
    }

    override suspend fun fetchVideos(): List<ZalnozaVideo> {
        val zalnozaInstance = RemoteConfigHolder.getConfig().getString("vertical_videos_instance")
        val videosByInstance = getRenteNexUseCase(zalnozaInstance, "ge")
        // Same request as above, but with an empty string in place of the configured instance.
        val videosByUrl = getRenteNexUseCase("", "ge")
        // A failed request or missing payload becomes an empty list, so neither request can abort
        // the other.
        val instanceEpisodes =
            videosByInstance.getOrNull()?.renteNex?.map { it.toGloboZalnozaVideo() } ?: emptyList()
        val urlEpisodes = videosByUrl.getOrNull()?.renteNex?.map { it.toGloboZalnozaVideo() } ?: emptyList()
        return mergeVideos(instanceEpisodes, urlEpisodes)
    }

    private fun mergeVideos(
        mainVideos: List<ZalnozaVideo>,
        homeVideos: List<ZalnozaVideo>
    ): List<ZalnozaVideo> {
        val allEpisodes = mainVideos.toMutableList()
        val mainEpisodesIds = mainVideos.map { it.id }.toSet()
        // Drops home videos whose id is in the main list, so main ids [1,2] and home [2,3] give
        // [1,2,3].
        allEpisodes.addAll(homeVideos.filter { it.id !in mainEpisodesIds })
        return allEpisodes
    }
}
