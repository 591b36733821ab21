/*
 * Converts between a JSON object with the keys definiteArticle and abbreviation and
 * SportEventFeedFragment.GenderData, where both fields are optional. fromJson reads keys until
 * selectName stops matching FIELD_NAMES, then builds the object from whatever it saw. toJson
 * writes both keys back in the same order, nulls included. GenderArticleAdapter or
 * GenderAbbreviationAdapter, wrapped in _nullable, handles each value.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.editorialfeedcomplete.data.type.GenderAbbreviation
import com.apollographql.editorialfeedcomplete.data.type.GenderArticle

object GenderAdapter : Adapter<SportEventFeedFragment.GenderData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.GenderData {
        var definiteArticle: GenderArticle? = null
        var abbreviation: GenderAbbreviation? = null
        // An absent key leaves its local null, so {"abbreviation": X} alone yields
        // GenderData(definiteArticle = null, abbreviation = X); no key is required.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> definiteArticle = Adapters._nullable(GenderArticleAdapter).fromJson(reader, customScalarAdapters)
                1 -> abbreviation = Adapters._nullable(GenderAbbreviationAdapter).fromJson(reader, customScalarAdapters)
                else -> return SportEventFeedFragment.GenderData(
                        definiteArticle = definiteArticle,
                        abbreviation = abbreviation
                )}
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.GenderData) {
        writer.name("definiteArticle")
        Adapters._nullable(GenderArticleAdapter).toJson(writer, customScalarAdapters, value.definiteArticle)
        writer.name("abbreviation")
        Adapters._nullable(GenderAbbreviationAdapter).toJson(writer, customScalarAdapters, value.abbreviation)
    }

    private val FIELD_NAMES = listOf("definiteArticle", "abbreviation")
}
