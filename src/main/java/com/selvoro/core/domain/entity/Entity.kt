/*
 * Entity models a team, championship or sport that Gson can build from JSON, accepting alternate
 * field names, and that Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order. Each nullable Int or nested
 * Parcelable is preceded by an int flag of 1 or 0. The companion also builds a placeholder entity
 * for feed navigation, looks up a team id by url in a bundled JSON asset, and orders a mixed list
 * of entities by type.
 */
package com.selvoro.core.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

data class Entity(
    val id: String,
    @SerializedName(value = "entity_type", alternate = ["__typename"])
    val type: EntityType = EntityType.UNKNOWN,
    val name: String,
    @SerializedName(value = "nickName", alternate = ["nickname"])
    val nickName: String? = null,
    @SerializedName("image")
    @DrawableRes
    val imageResId: Int? = null,
    @SerializedName(value = "image_url", alternate = ["badgeSvg"])
    val badgeSvg: String? = null,
    @SerializedName(value = "feed_url", alternate = ["url"])
    val feedUrl: String? = null,
    val slug: String? = null,
    var isSelected: Boolean = false,
    var isFavorite: Boolean = false,
    val colors: Colors? = null,
    @SerializedName("editorial_colors")
    val editorialColors: EditorialColors? = null,
    val badgePng: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entity> = object : Parcelable.Creator<Entity> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later read; id and name use !!, so a null there throws.
            override fun createFromParcel(parcel: Parcel): Entity = Entity(
                id = parcel.readString()!!,
                type = EntityType.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                nickName = parcel.readString(),
                imageResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                badgeSvg = parcel.readString(),
                feedUrl = parcel.readString(),
                slug = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                isFavorite = parcel.readInt() != 0,
                colors = if (parcel.readInt() != 0) Colors.CREATOR.createFromParcel(parcel) else null,
                editorialColors = if (parcel.readInt() != 0) EditorialColors.CREATOR.createFromParcel(parcel) else null,
                badgePng = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Entity?> = arrayOfNulls(size)
        }

        /**
         * The placeholder has an empty id and name and only a feed url; its SPORT type puts it in
         * the sports group if passed to groupEntities.
         */
        fun createEntityForFeedNavigationAction(url: String): Entity = Entity(
            id = "",
            type = EntityType.SPORT,
            name = "",
            feedUrl = url,
        )

        fun getTeamId(
            context: Context,
            url: String,
        ): String = runCatching {
            // Trimming and swapping the host let the url match the "url" values stored in the
            // asset.
            val normalizedUrl = url
                .trim()
                .replace("https://sports-archive.example", "https://sports.example")
            val jsonRaw = context.assets
                .open("mosaic_teams_raw.json")
                .bufferedReader()
                .use { it.readText() }

            // Any failure, such as a missing asset or malformed JSON, is caught by runCatching and
            // yields an empty string, the same result as no match.
            findTeamId(normalizedUrl, JSONTokener(jsonRaw).nextValue())
        }.getOrDefault("")

        // Walks the JSON tree depth-first and returns the id of the first object whose "url"
        // equals the given url, or an empty string when none matches.
        private fun findTeamId(
            normalizedUrl: String,
            element: Any?,
        ): String = when (element) {
            is JSONObject -> {
                // optString gives an empty string for an absent key, so objects without a url
                // never match a nonempty url.
                if (element.optString("url") == normalizedUrl) {
                    // A numeric id such as 123.0 becomes "123" through toLong, and a string id is
                    // trimmed; any other type yields an empty string, so the search moves on to
                    // sibling elements.
                    when (val id = element.opt("id")) {
                        is Number -> id.toLong().toString()
                        is String -> id.trim()
                        else -> ""
                    }
                } else {
                    // The sequence is lazy, so recursion stops at the first child that returns a
                    // nonempty id.
                    element.keys().asSequence()
                        .map { key -> findTeamId(normalizedUrl, element.opt(key)) }
                        .firstOrNull { it.isNotEmpty() }
                        .orEmpty()
                }
            }
            is JSONArray -> {
                (0 until element.length())
                    .asSequence()
                    .map { index -> findTeamId(normalizedUrl, element.get(index)) }
                    .firstOrNull { it.isNotEmpty() }
                    .orEmpty()
            }
            else -> ""
        }

        /**
         * Output order is favorite teams, other teams, championships that have a slug, then
         * sports, each keeping input order; UNKNOWN entities and championships without a slug are
         * dropped. For example, [sport A, favorite team B, championship C with no slug, team D]
         * becomes [B, D, A].
         */
        fun groupEntities(entities: List<Entity>): List<Entity> {
            val favoriteTeams: MutableList<Entity> = ArrayList()
            val nonFavoriteTeams: MutableList<Entity> = ArrayList()
            val championships: MutableList<Entity> = ArrayList()
            val sports: MutableList<Entity> = ArrayList()

            entities.forEach { entity ->
                when (entity.type) {
                    EntityType.TEAM -> {
                        if (entity.isFavorite) {
                            favoriteTeams.add(entity)
                        } else {
                            nonFavoriteTeams.add(entity)
                        }
                    }
                    EntityType.CHAMPIONSHIP -> {
                        if (entity.slug != null) {
                            championships.add(entity)
                        }
                    }
                    EntityType.SPORT -> sports.add(entity)
                    EntityType.UNKNOWN -> Unit
                }
            }

            return favoriteTeams + nonFavoriteTeams + championships + sports
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        type.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(nickName)
        // Writes flag 1 followed by the value, or a lone 0 when null, as createFromParcel expects.
        imageResId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(badgeSvg)
        dest.writeString(feedUrl)
        dest.writeString(slug)
        // Booleans are written as ints 1 or 0 and read back as nonzero checks.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        // Nested Parcelables get the same presence flag before their own fields.
        colors?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        editorialColors?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(badgePng)
    }
}
