/*
 * Converts between a JSON object with url, title and broadcastStatus and
 * SportEventFeedFragment.OnTRTransmission. url and title are optional strings read through
 * NullableStringAdapter, while broadcastStatus is a required nested object handled by LabelAdapter
 * inside _obj. fromJson gathers matched keys until selectName stops matching, checks the required
 * one, then builds the value. toJson writes all three keys in FIELD_NAMES order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TransmissionAdapter : Adapter<SportEventFeedFragment.OnTRTransmission> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.OnTRTransmission {
        var url: String? = null
        var title: String? = null
        var broadcastStatus: SportEventFeedFragment.BroadcastStatus? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> broadcastStatus = Adapters._obj(LabelAdapter,false).fromJson(reader, customScalarAdapters)
                else -> {
                    // Only broadcastStatus is checked. A payload with nothing but broadcastStatus
                    // is accepted, with url and title null, while a payload lacking
                    // broadcastStatus goes to missingField.
                    if (broadcastStatus == null) Assertions.missingField(reader, "broadcastStatus")
                    return SportEventFeedFragment.OnTRTransmission(
                            url = url,
                            title = title,
                            broadcastStatus = broadcastStatus
                    )}
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.OnTRTransmission) {
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("broadcastStatus")
        Adapters._obj(LabelAdapter,false).toJson(writer, customScalarAdapters, value.broadcastStatus)
    }

    /**
     * Positions in this list match the when branches 0 to 2 in fromJson.
     */
    private val FIELD_NAMES = listOf("url", "title", "broadcastStatus")
}
