package com.selvoro.core.utils

/**
 * These constants are the path segments passed as imgAspectRatio to videoImgUrl.
 */
class GloboImg {
    companion object {
        /** Width configuration values. */
        const val _x216 = "x216"
        const val _x360 = "x360"
        const val _x90 = "x90"
        const val _x108 = "x108"
        const val _x135 = "x135"
        const val _x240 = "x240"

        /** Image sizes values. */
        const val _16x9_48x27 = "48x27"
        const val _16x9_96x54 = "96x54"
        const val _16x9_128x72 = "128x72"
        const val _16x9_160x90 = "160x90"
        const val _16x9_320x180 = "320x180"
        const val _16x9_640x360 = "640x360"

        const val _4x3_180x135 = "180x135"
        const val _4x3_288x216 = "288x216"
        const val _4x3_320x240 = "320x240"
        const val _4x3_480x360 = "480x360"

        /**
         * @param identifier Captured identifier for the video
         * @param imgAspectRatio Image aspect ratio
         * @return Image url line from identifier of the video without hash
         */
        fun videoImgUrl(imgAspectRatio: String, identifier: Long): String {
            return "https://img.video.example/" + imgAspectRatio + "/" + identifier + ".jpg"
        }
    }
}
