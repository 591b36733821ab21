/*
 * Maps a content rating code to a drawable resource id. Codes L, 10, 12, 14, 16 and 18 each have a
 * normal icon and a self-rating variant chosen by selfRated; any other code returns null.
 */
package com.selvoro.video.player.util

import com.selvoro.video.player.R

class ContentRatingIcons {
    companion object {
        /**
         * Matching is exact and case-sensitive, so "l" or " 18" returns null and callers must
         * handle the missing icon.
         */
        fun ratingIconRes(contentRating: String, selfRated: Boolean): Int? {
            return when (contentRating) {
                "L" -> when {
                    // The self-rated branch is checked first within each code; selfRated false
                    // takes the plain rating icon.
                    selfRated -> R.drawable.ic_self_rating_al
                    else -> R.drawable.ic_rating_l
                }
                "10" -> when {
                    selfRated -> R.drawable.ic_self_rating_a10
                    else -> R.drawable.ic_rating_10
                }
                "12" -> when {
                    selfRated -> R.drawable.ic_self_rating_a12
                    else -> R.drawable.ic_rating_12
                }
                "14" -> when {
                    selfRated -> R.drawable.ic_self_rating_a14
                    else -> R.drawable.ic_rating_14
                }
                "16" -> when {
                    selfRated -> R.drawable.ic_self_rating_a16
                    else -> R.drawable.ic_rating_16
                }
                "18" -> when {
                    selfRated -> R.drawable.ic_self_rating_a18
                    else -> R.drawable.ic_rating_18
                }
                else -> null
            }
        }
    }
}
