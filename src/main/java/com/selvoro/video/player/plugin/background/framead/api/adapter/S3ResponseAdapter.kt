/*
 * Parses a JSON config into an S3Response tree, descending from fromJsonObject to parseFrameAds to
 * parseAdFrequencySettings and turning every Long field from seconds into milliseconds along the
 * way. A missing required key or a wrongly typed value throws from org.json and aborts the whole
 * parse, so no partial result is returned.
 */
package com.selvoro.video.player.plugin.background.framead.api.adapter

// The nullable extension, not JSONObject's own optString member
import com.selvoro.video.player.json.optStringOrNull
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.data.S3Response
import org.json.JSONObject

internal class S3ResponseAdapter : JsonAdapter2<S3Response> {

    companion object {
        /**
         * Multiplier that turns the seconds given in the JSON into milliseconds.
         */
        private const val ONE_SECOND_IN_MILLIS = 1000L
    }

    /**
     * For example, 30 becomes 30000; inputs above Long.MAX_VALUE / 1000 wrap silently, because
     * Kotlin Long multiplication is unchecked.
     */
    private fun Long.toMillis() = this * ONE_SECOND_IN_MILLIS

    private fun parseAdFrequencySettings(json: JSONObject): S3Response.FrameAds.AdFrequencySettings {
        return with(json) {
            S3Response.FrameAds.AdFrequencySettings(
                recurringAdInterval = getLong("recurringAdInterval").toMillis(),
                adDisplayTimeSlots = with(getJSONArray("adDisplayTimeSlots")) {
                    // Builds one slot per array element in index order; an empty array gives an
                    // empty list, and a slot without "start" or "end" throws.
                    MutableList(this.length()) { index ->
                        with(getJSONObject(index)) {
                            S3Response.FrameAds.AdFrequencySettings.AdDisplayTimeSlot(
                                date = optStringOrNull("date"),
                                start = getString("start"),
                                end = getString("end"),
                                provider = optStringOrNull("provider")
                            )
                        }
                    }
                }
            )
        }
    }

    private fun parseFrameAds(json: JSONObject): S3Response.FrameAds {
        return with(json) {
            S3Response.FrameAds(
                adDisplayDuration = getLong("adDisplayDuration").toMillis(),
                adFrequencySettings = parseAdFrequencySettings(getJSONObject("adFrequencySettings"))
            )
        }
    }

    override fun fromJsonObject(target: JSONObject): S3Response {
        return with(target) {
            S3Response(
                version = getString("version"),
                poolingFrequency = getLong("poolingFrequency").toMillis(),
                frameAds = parseFrameAds(getJSONObject("frameAds"))
            )
        }
    }
}
