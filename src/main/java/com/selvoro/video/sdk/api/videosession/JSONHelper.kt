/*
 * Converts between video session API payloads and JSON text using org.json. A VideoSessionRequest
 * is written out as a JSON string, and response bodies are read back into VideoSessionResponse or
 * VideoSessionErrorResponse. The public extension functions hand each nested section to a private
 * writer or reader, so capabilities, device, sources, resource and metadata are each built from
 * their own objects. Readers use get* calls for fields that must be present, and these throw
 * JSONException when a field is absent. The optional* helpers at the bottom handle fields that may
 * be missing or JSON null. No state is kept between calls.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import com.selvoro.video.sdk.api.videosession.request.VideoSessionRequest
import com.selvoro.video.sdk.api.videosession.response.VideoSessionErrorResponse
import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.service.params.Capabilities
import com.selvoro.video.sdk.service.params.Metadata
import org.json.JSONArray
import org.json.JSONObject

internal object JSONHelper {

    /**
     * Builds the request body as a flat JSON object with snake_case keys, and nests capabilities
     * and metadata as child objects through the private writers below. With org.json, putting a
     * null value removes the key, so a nullable property that is null is left out of the body
     * instead of being sent as JSON null.
     */
    internal fun VideoSessionRequest.toJSON(): String {
        return JSONObject().apply {
            put("video_id", videoId)
            put("player_type", playerType)
            put("player_version", playerVersion)
            put("quality", quality)
            put("content_protection", contentProtection)
            put("tz", timezoneOffset)
            put("ts", timestamp)
            put("lat", latitude)
            put("long", longitude)
            put("vsid", videoSessionId)
            put("version", version)
            put("consumption", consumption)
            put("capabilities", capabilities.toJSON())
            put("metadata", metadata.toJSON())
        }.toString()
    }

    /**
     * Never throws: a body that isn't a JSON object, or any other failure while reading it, yields
     * a response whose code is null. A missing or JSON-null code field gives null too. A numeric
     * code comes back as its text, since optString converts non-string values.
     */
    internal fun String.toVideoSessionErrorResponse(): VideoSessionErrorResponse {
        val code = try { JSONObject(this).optionalString("code") } catch (exc: Exception) { null }
        return VideoSessionErrorResponse(code = code)
    }

    /**
     * Parses a successful session body and throws JSONException when the root isn't an object or
     * any get* field is absent or of the wrong type. The required keys are sources, metadata,
     * resource and both thumbnail URLs, while session may be absent. Inside metadata, id, title,
     * program_id, program, kind, channel_id, channel and category are required. The rest default
     * to null, false, an empty string or an empty list.
     */
    internal fun String.toVideoSessionResponse(): VideoSessionResponse {
        val root = JSONObject(this)
        val sources = root.getJSONArray("sources")
        val metadata = root.getJSONObject("metadata")
        val resource = root.getJSONObject("resource")
        val thumbsPreviewBaseURL = root.getString("thumbs_preview_base_url")
        val thumbsURL = root.getString("thumbs_url")
        val session = root.optionalString("session")

        var sourceResponse: VideoSessionResponse.SourceResponse

        return VideoSessionResponse(
            sources = mutableListOf<VideoSessionResponse.SourceResponse>().apply {
                // Each entry in sources must be a JSON object with cdn, pop, url, token, dai and
                // asset_key. A missing custom_asset_key or network_code becomes an empty string,
                // and a missing expiration_time becomes 0.
                for (index in 0 until sources.length()) {
                    val itemObj = sources.getJSONObject(index)

                    sourceResponse = VideoSessionResponse.SourceResponse(
                        cdn = itemObj.getString("cdn"),
                        pop = itemObj.getString("pop"),
                        url = itemObj.getString("url"),
                        token = itemObj.getString("token"),
                        dai = itemObj.getBoolean("dai"),
                        assetKey = itemObj.getString("asset_key"),
                        customAssetKey = itemObj.optionalString("custom_asset_key") ?: "",
                        networkCode = itemObj.optionalString("network_code") ?: "",
                        expirationTime = itemObj.optionalLong("expiration_time") ?: 0
                    )

                    // Entries are appended in array order, so the list keeps the order the server
                    // sent.
                    add(sourceResponse)
                }
            },
            resource = VideoSessionResponse.ResourceResponse(
                drmProtectionEnabled = resource.getBoolean("drm_protection_enabled"),
                signal = resource.optionalString("signal"),
                transmissionId = resource.optionalLong("transmission_id"),
                contentProtection = resource.toContentProtectionResponse(),
                affiliateCode = resource.optionalString("affiliate_code")
            ),
            thumbsPreviewBaseUrl = thumbsPreviewBaseURL,
            thumbsUrl = thumbsURL,
            session = session,
            metadata = MetadataResponse(
                id = metadata.getLong("id"),
                title = metadata.getString("title"),
                description = metadata.optionalString("description"),
                type = metadata.optionalString("type").toType(),
                subscriberOnly = metadata.optionalBoolean("subscriber_only"),
                programId = metadata.getLong("program_id"),
                program = metadata.getString("program"),
                kind = metadata.getString("kind"),
                channelId = metadata.getLong("channel_id"),
                channel = metadata.getString("channel"),
                category = metadata.getString("category"),
                createdAt = metadata.optionalString("created_at") ?: "",
                exhibitedAt = metadata.optionalString("exhibited_at") ?: "",
                duration = metadata.optionalLong("duration"),
                archived = metadata.optionalBoolean("archived"),
                adult = metadata.optionalBoolean("adult"),
                serviceId = metadata.optionalLong("service_id"),
                mediaRights = metadata.toMediaRights(),
                cuePoints = metadata.toCuePoints(),
                languages = metadata.toLanguages(),
                adUnit = metadata.optionalString("ad_unit"),
                adCustomData = metadata.optionalString("ad_custom_data"),
                adAccountId = metadata.optionalString("ad_account_id"),
                adCmsId = metadata.optionalString("ad_cms_id"),
                urlForConsumption = metadata.optionalString("url_for_consumption"),
                accessibleOffline = metadata.optionalBoolean("accessible_offline"),
                contentRating = metadata.optionalString("content_rating"),
                contentRatingCriteria = metadata.toContentRatingCriteria(),
                selfRated = metadata.optionalBoolean("self_rated"),
                verifyContentRating = metadata.optionalBoolean("verify_content_rating"),
                lowLatency = metadata.optionalBoolean("low_latency"),
                smartMosaic = metadata.toSmartMosaic()
            )
        )
    }

    /**
     * These getters return null when the key is missing or holds something other than an array.
     * The list readers below turn that null into an empty list.
     */
    private val JSONObject.metadataResponseCuePoints: JSONArray?
        get() = optJSONArray("cuepoints")
    private val JSONObject.metadataResponseLanguages: JSONArray?
        get() = optJSONArray("languages")
    private val JSONObject.metadataResponseMediaRights: JSONArray?
        get() = optJSONArray("media_rights")
    private val JSONObject.metadataResponseSmartMosaic: JSONArray?
        get() = optJSONArray("smart_mosaic")
    private val JSONObject.metadataResponseContentRatingCriteria: JSONArray?
        get() = optJSONArray("content_rating_criteria")

    /**
     * max_resolution and dynamic_range are written only when set, and dynamic_range is written as
     * an array of each range's value. low_latency and smart_mosaic are put on every call.
     */
    private fun Capabilities.toJSON(): JSONObject {
        return JSONObject().apply {
            maxResolution?.also {
                put("max_resolution", it.value)
            }
            dynamicRange?.also {
                put("dynamic_range", it.toJSON())
            }
            put("low_latency", lowLatency)
            put("smart_mosaic", smartMosaic)
        }
    }

    /**
     * Writes the metadata name as its value, alongside a nested device object built by the writer
     * below.
     */
    private fun Metadata.toJSON(): JSONObject {
        return JSONObject().apply {
            put("name", name.value)
            put("device", device.toJSON())
        }
    }

    /**
     * vendor is added only when present. os goes through put even when null, and a null value
     * drops the key, so a device with no OS has no os entry.
     */
    private fun Metadata.Device.toJSON(): JSONObject {
        return JSONObject().apply {
            put("type", type.value)
            vendor?.also {
                put("vendor", it)
            }
            put("os", os?.toJSON())
        }
    }

    private fun Metadata.Device.OS.toJSON(): JSONObject {
        return JSONObject().apply {
            put("name", name.value)
        }
    }

    /**
     * Matching is exact and case-sensitive: "Live" gives LIVE and "Video" gives VOD. Anything
     * else, including null or "live", gives UNKNOWN.
     */
    private fun String?.toType() = when (this) {
        "Live" -> MetadataResponse.Type.LIVE
        "Video" -> MetadataResponse.Type.VOD
        else -> MetadataResponse.Type.UNKNOWN
    }

    /**
     * Keeps list order and writes only each range's value, so an empty list yields an empty JSON
     * array.
     */
    private fun List<Capabilities.DynamicRange>.toJSON(): JSONArray {
        return JSONArray().apply {
            this@toJSON.forEach {
                put(it.value)
            }
        }
    }

    /**
     * Always returns an object, even when content_protection is missing or not an object; in that
     * case server and certificate are both null. The certificate is read from the key cert.
     */
    private fun JSONObject.toContentProtectionResponse(): VideoSessionResponse.ResourceResponse.ContentProtectionResponse {
        return this.optJSONObject("content_protection").let {
            VideoSessionResponse.ResourceResponse.ContentProtectionResponse(
                server = it?.optionalString("server"),
                certificate = it?.optionalString("cert")
            )
        }
    }

    private fun JSONObject.toCuePoints(): List<MetadataResponse.CuePoint> {
        val cuePoints = metadataResponseCuePoints
        return mutableListOf<MetadataResponse.CuePoint>().apply {
            // With no cuepoints array the range is 0 until -1, which is empty, so the result is an
            // empty list. With three entries, indices 0 to 2 are read. Each element must be an
            // object or getJSONObject throws, but every field inside it is optional.
            for (index in 0 until (cuePoints?.length() ?: -1)) {
                cuePoints?.getJSONObject(index)?.apply {
                    add(
                        MetadataResponse.CuePoint(
                            time = optionalLong("time"),
                            title = optionalString("title"),
                            type = optionalString("type")
                        )
                    )
                }
            }
        }
    }

    /**
     * Each language object needs a language string. representations may be absent, which gives an
     * empty list, but every representation that is present must have format and value or parsing
     * throws.
     */
    private fun JSONObject.toLanguages(): List<MetadataResponse.Language> {
        val languages = metadataResponseLanguages
        return mutableListOf<MetadataResponse.Language>().apply {
            for (index in 0 until (languages?.length() ?: -1)) {
                languages?.getJSONObject(index)?.apply {
                    add(
                        MetadataResponse.Language(
                            language = getString("language"),
                            representations = optJSONArray("representations").let { array ->
                                mutableListOf<MetadataResponse.Language.Representation>().apply {
                                    // Uses the same 0 until -1 trick as the outer loop, so a
                                    // missing representations array adds nothing.
                                    for (repIndex in 0 until (array?.length() ?: -1)) {
                                        array?.getJSONObject(repIndex)?.apply {
                                            add(
                                                MetadataResponse.Language.Representation(
                                                    format = getString("format"),
                                                    value = getString("value")
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * A missing array gives an empty list. A JSON null element becomes an empty string, so
     * positions still match the source array; for example, ["a", null] gives ["a", ""]. Non-string
     * elements come back as their text.
     */
    private fun JSONObject.toMediaRights(): MutableList<String> {
        val mediaRights = metadataResponseMediaRights
        return mutableListOf<String>().apply {
            for (index in 0 until (mediaRights?.length() ?: -1)) {
                add(mediaRights?.optionalString(index) ?: "")
            }
        }
    }

    /**
     * Every mosaic entry must carry language, description, position and size, or the whole
     * response fails to parse.
     */
    private fun JSONObject.toSmartMosaic(): List<MetadataResponse.Mosaic> {
        val smartMosaic = metadataResponseSmartMosaic
        return mutableListOf<MetadataResponse.Mosaic>().apply {
            for (index in 0 until (smartMosaic?.length() ?: -1)) {
                smartMosaic?.getJSONObject(index)?.apply {
                    add(
                        MetadataResponse.Mosaic(
                            language = getString("language"),
                            description = getString("description"),
                            position = getString("position"),
                            size = getString("size")
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same rules as toMediaRights: a missing array gives an empty list, and null
     * elements become empty strings.
     */
    private fun JSONObject.toContentRatingCriteria(): MutableList<String> {
        val contentRatingCriteria = metadataResponseContentRatingCriteria
        return mutableListOf<String>().apply {
            for (index in 0 until (contentRatingCriteria?.length() ?: -1)) {
                add(contentRatingCriteria?.optionalString(index) ?: "")
            }
        }
    }

    /**
     * A missing key or JSON null gives null, and any other value is returned as text.
     */
    private fun JSONObject.optionalString(key: String) = if (isNull(key)) null else optString(key, null)
    /**
     * Returns null only when the key is missing or null. A present value that can't be read as a
     * number becomes 0, not null.
     */
    private fun JSONObject.optionalLong(key: String) = if (isNull(key)) null else optLong(key, 0)
    /**
     * Missing, null and unreadable values all read as false, so callers can't tell an absent flag
     * from an explicit false.
     */
    private fun JSONObject.optionalBoolean(key: String) = if (isNull(key)) false else optBoolean(key, false)

    /**
     * Index form of optionalString: a JSON null element gives null, which the list readers above
     * replace with an empty string.
     */
    private fun JSONArray.optionalString(index: Int) = if (isNull(index)) null else optString(index, null)
}
