/*
 * Builds a Capabilities from a player type, a quality choice and a smart mosaic flag. Quality caps
 * the resolution first, and player type decides 4K and HDR10 support.
 */
package com.selvoro.video.sdk.service.params

object CapabilitiesFactory {
    private fun dynamicRangeFor(playerType: PlayerType): List<Capabilities.DynamicRange>? {
        // This is an expression with no else branch, so any new PlayerType must be placed in one
        // of these branches before it compiles.
        return when (playerType) {
            PlayerType.ANDROID_NATIVE, PlayerType.ANDROID_TV, PlayerType.ANDROID_TV_SDR, PlayerType.ANDROID_TV_LIMITED, PlayerType.IOS_NATIVE, PlayerType.TVOS, PlayerType.TVOS_4K -> null
            PlayerType.ANDROID_TV_HDR -> listOf(
                Capabilities.DynamicRange.HDR10
            )
        }
    }

    private fun maxResolutionFor(playerType: PlayerType, quality: Quality): Capabilities.VideoResolution? {
        // Quality wins over player type, so ANDROID_TV_HDR with Quality.MID gives SD. Only when
        // quality is none of LOW, MID or HIGH do the three listed TV types get RES_4K, and every
        // other type gets null.
        return when {
            quality == Quality.LOW -> Capabilities.VideoResolution.LD
            quality == Quality.MID -> Capabilities.VideoResolution.SD
            quality == Quality.HIGH -> Capabilities.VideoResolution.HD
            playerType == PlayerType.ANDROID_TV_HDR || playerType == PlayerType.ANDROID_TV_SDR ||
                playerType == PlayerType.TVOS_4K -> Capabilities.VideoResolution.RES_4K
            else -> null
        }
    }

    /**
     * lowLatency is not passed, so every result keeps its default of true.
     */
    internal fun create(playerType: PlayerType, quality: Quality, enableSmartMosaic: Boolean): Capabilities {
        return Capabilities(
            maxResolution = maxResolutionFor(playerType = playerType, quality = quality),
            dynamicRange = dynamicRangeFor(playerType = playerType),
            smartMosaic = enableSmartMosaic
        )
    }
}
