/*
 * Converts a GetEditorialFeedCompleteQuery.Category, made of two optional colour strings, between
 * JSON and the model object. Neither method opens or closes the JSON object, so the caller must
 * place the reader inside it and wrap the writer's output in braces.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ColorThemeAdapter : Adapter<GetEditorialFeedCompleteQuery.Category> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "primaryColor",
        "secondaryColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEditorialFeedCompleteQuery.Category {

        var primaryColor: String? = null
        var secondaryColor: String? = null
        while(true) {
            // selectName gives the position of the read key in RESPONSE_NAMES, so "secondaryColor"
            // maps to 1, and the branch numbers must follow that list's order.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> primaryColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> secondaryColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key absent from the input leaves its colour null, because neither field is checked as
        // required here.
        return  GetEditorialFeedCompleteQuery.Category(
            primaryColor = primaryColor,
            secondaryColor = secondaryColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEditorialFeedCompleteQuery.Category) {
        writer.name("primaryColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColor)

        writer.name("secondaryColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor)
    }


}
