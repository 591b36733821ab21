/*
 * Parcelable record of a team, championship or sport, read by Gson, where several JSON keys differ
 * from the property names through SerializedName. The companion helper reorders a mixed list by
 * kind. The isSelected and isFavorite flags are mutable, so callers can change them on a shared
 * instance.
 */
package com.selvoro.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Entity(
    val id: String,
    @SerializedName("entity_type")
    val type: EntityType = EntityType.UNKNOWN,
    val name: String,
    val nickName: String? = null,
    @SerializedName("image")
    val imageResId: Int? = null,
    @SerializedName("image_url")
    val badgeSvg: String? = null,
    @SerializedName("feed_url")
    val feedUrl: String? = null,
    val slug: String? = null,
    var isSelected: Boolean = false,
    var isFavorite: Boolean = false,
    val colors: Colors? = null,
    val badgePng: String? = null
) : Parcelable {
    companion object {
        /**
         * Sorts entities into four new lists and joins them, keeping input order within each list:
         * favorite teams, other teams, championships with a slug, then sports. For example, [sport
         * S, team A, team B (favorite), championship C with null slug] returns [B, A, S].
         */
        fun groupEntities(entities: List<Entity>): List<Entity> {
            val favoriteEntities = mutableListOf<Entity>()
            val teams = mutableListOf<Entity>()
            val championships = mutableListOf<Entity>()
            val sports = mutableListOf<Entity>()
            entities.forEach { entity ->
                when (entity.type) {
                    EntityType.TEAM -> {
                        // isFavorite is checked only for teams. Favorite championships and sports
                        // stay in their own groups.
                        if (entity.isFavorite) {
                            favoriteEntities.add(entity)
                        } else {
                            teams.add(entity)
                        }
                    }
                    EntityType.CHAMPIONSHIP -> {
                        if (entity.slug != null) {
                            championships.add(entity)
                        }
                    }
                    EntityType.SPORT -> {
                        sports.add(entity)
                    }
                    else -> Unit
                }
            }
            return favoriteEntities + teams + championships + sports
        }
    }
}
