/*
 * Team record whose data-class equality includes the mutable isFavorite, so toggling it changes
 * the hash while the entity sits in a set.
 */
package app.team.model

import androidx.annotation.DrawableRes
import resources.ImageResources

data class TeamEntity(
    val id: String,
    val name: String,
    val nickname: String = "",
    val popularName: String,
    val slug: String,
    val colors: TeamColors,
    val url: String = "",
    @DrawableRes val imageResId: Int = ImageResources.defaultTeamImage,
    val badgeSvg: String? = null,
    val badgePng: String? = null,
    var isFavorite: Boolean = false
)
