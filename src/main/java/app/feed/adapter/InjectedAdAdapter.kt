/*
 * Converts a GetEditorialFeedCompleteQuery.AdInsertion, a post ID plus a nested advertising item,
 * between JSON and the model object. The nested item goes to TvgItemAdapter through obj(), which
 * enters and leaves that inner object. The outer object's braces are left to the caller.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object InjectedAdAdapter : Adapter<GetEditorialFeedCompleteQuery.AdInsertion> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "injectedAfterPostID",
        "advertisingItem"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEditorialFeedCompleteQuery.AdInsertion {

        var injectedAfterPostID: String? = null
        var advertisingItem: GetEditorialFeedCompleteQuery.AdvertisingItem? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> injectedAfterPostID = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps TvgItemAdapter so the nested JSON object is opened before its keys
                // are read and closed afterwards.
                1 -> advertisingItem = TvgItemAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. missingField throws instead of returning, so past these checks
        // both values are non-null, which the constructor below needs.
        if (injectedAfterPostID == null) {
            missingField(reader, "injectedAfterPostID")
        }
        if (advertisingItem == null) {
            missingField(reader, "advertisingItem")
        }

        return  GetEditorialFeedCompleteQuery.AdInsertion(
            injectedAfterPostID = injectedAfterPostID,
            advertisingItem = advertisingItem
        )
    }

    /**
     * Both values go through non-null adapters with no null check, matching the required checks in
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEditorialFeedCompleteQuery.AdInsertion) {
        writer.name("injectedAfterPostID")
        StringAdapter.toJson(writer, customScalarAdapters, value.injectedAfterPostID)

        writer.name("advertisingItem")
        TvgItemAdapter.obj().toJson(writer, customScalarAdapters, value.advertisingItem)
    }


}
