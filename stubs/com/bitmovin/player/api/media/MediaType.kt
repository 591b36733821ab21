// Stand-in for the Bitmovin player's media types, which no registry serves.
package com.bitmovin.player.api.media

enum class MediaType { Audio }
