/*
 * Enumerates three social media kinds, each carrying a lookup key, an HTML template file name and
 * a placeholder string.
 */
package com.dortavik.multicontent.v2.data.enums

enum class MediaType(val type: String, val templateFile: String, val placeholder: String) {
    INSTAGRAM("instagram", "embedInstagram.html", "INSTAGRAM_URL"),
    FACEBOOK("facebook", "embedFacebook.html", "FACEBOOK_URL"),
    TWITTER("twitter", "embedTwitter.html", "TWITTER_URL");

    companion object {
        private val map = values().associateBy(MediaType::type)
        /**
         * Case-sensitive lookup: "instagram" matches, "Instagram" gives null.
         */
        fun fromString(type: String): MediaType? = map[type]
    }
}
