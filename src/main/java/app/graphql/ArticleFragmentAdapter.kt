/*
 * Converts a NewsArticle fragment between JSON and GetSingleFavoriteQuery.OnNewsArticle. Reading
 * collects each listed field into a local, fails on a missing required one, and then builds the
 * model. Writing emits all seven fields in a fixed order. ArticleAdapter calls it after rewinding,
 * so it reads the whole item object.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.graphql.schema2.DateTimeType
import favorites2.GetSingleFavoriteQuery
import java.util.Date

/**
 * Apollo adapter mapping query/mutation JSON to generated models.
 */
object ArticleFragmentAdapter: Adapter<GetSingleFavoriteQuery.OnNewsArticle> {
  /**
   * The position of each name is the index that selectName returns, so the when branches below
   * must follow this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("title", "subtitle", "slug", "url", "thumb", "created", "published")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSingleFavoriteQuery.OnNewsArticle {
    var title: String? = null
    var subtitle: String? = null
    var slug: String? = null
    var url: String? = null
    var thumb: String? = null
    var created: Date? = null
    var published: Date? = null

    // The loop fills fields in whatever order they arrive and stops once selectName returns an
    // index outside these branches.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // thumb, created and published may be absent or null; they stay null and are not checked.
        4 -> thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Dates come from whatever adapter customScalarAdapters holds for DateTimeType, wrapped so
        // that a JSON null becomes a null Date.
        5 -> created = customScalarAdapters.responseAdapterFor<Date>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
        6 -> published = customScalarAdapters.responseAdapterFor<Date>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // title, subtitle, slug and url are required: missingField throws, so reaching the constructor
    // means all four are non-null.
    if (title == null) {
      missingField(reader, "title")
    }
    if (subtitle == null) {
      missingField(reader, "subtitle")
    }
    if (slug == null) {
      missingField(reader, "slug")
    }
    if (url == null) {
      missingField(reader, "url")
    }

    return GetSingleFavoriteQuery.OnNewsArticle(
      title = title,
      subtitle = subtitle,
      slug = slug,
      url = url,
      thumb = thumb,
      created = created,
      published = published
    )
  }

  /**
   * Null optional fields are still written, as JSON null, through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSingleFavoriteQuery.OnNewsArticle) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("subtitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("thumb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)

    writer.name("created")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.created)

    writer.name("published")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.published)
  }
}
