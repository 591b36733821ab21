/*
 * Describes the two ways DaiLoader requests a stream: full service by asset key, or pod serving by
 * network code and custom asset key.
 */
package com.selvoro.video.player.plugin.container.dai

sealed class StreamServing {

    data class FullService(
        val assetKey: String
    ) : StreamServing()

    data class PodServing(
        val customAssetKey: String,
        val networkCode: String
    ) : StreamServing()

    companion object {

        /**
         * For example, stream ID "s1", network "n" and key "k" give
         * "stream_id=s1&network_code=n&custom_asset_key=k".
         */
        fun PodServing.buildStreamQuery(
            streamId: String?
        ): String =
            listOf(
                "stream_id=${streamId}",
                "network_code=${networkCode}",
                "custom_asset_key=${customAssetKey}"
            )
                .joinToString("&")
    }

}
