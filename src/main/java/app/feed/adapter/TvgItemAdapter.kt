/*
 * Converts the five required string fields of a GetEditorialFeedCompleteQuery.AdvertisingItem
 * between JSON and the model object. fromJson collects each listed key by its index in
 * RESPONSE_NAMES and rejects the object if any of the five is absent. toJson writes them back in
 * list order. Object braces come from the obj() wrapper that InjectedAdAdapter uses.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TvgItemAdapter : Adapter<GetEditorialFeedCompleteQuery.AdvertisingItem> {
    /**
     * This index order must match the numbered branches in fromJson, where tvgPos is 0 and unit is
     * 4.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "tvgPos",
        "type",
        "cmsID",
        "accountID",
        "unit"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEditorialFeedCompleteQuery.AdvertisingItem {

        // Each field starts null so the checks after the loop can tell a missing key from one that
        // was read.
        var tvgPos:String? = null
        var type: String? = null
        var cmsID: String? = null
        var accountID: String? = null
        var unit: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> tvgPos = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> cmsID = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> accountID = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in list order and missingField throws at the first failure, so input
        // lacking both "type" and "unit" reports only "type".
        if (tvgPos == null) {
            missingField(reader, "tvgPos")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        if (cmsID == null) {
            missingField(reader, "cmsID")
        }
        if (accountID == null) {
            missingField(reader, "accountID")
        }
        if (unit == null) {
            missingField(reader, "unit")
        }

        return  GetEditorialFeedCompleteQuery.AdvertisingItem(
            tvgPos = tvgPos,
            type = type,
            cmsID = cmsID,
            accountID = accountID,
            unit = unit
        )
    }

    /**
     * Each field uses the non-null StringAdapter, matching the required checks in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEditorialFeedCompleteQuery.AdvertisingItem) {
        writer.name("tvgPos")
        StringAdapter.toJson(writer, customScalarAdapters, value.tvgPos)

        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("cmsID")
        StringAdapter.toJson(writer, customScalarAdapters, value.cmsID)

        writer.name("accountID")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountID)

        writer.name("unit")
        StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }


}
