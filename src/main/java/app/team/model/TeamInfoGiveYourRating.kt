/*
 * Value type for a team's names, editorial colours and badge URL. Equals and hashCode cover all
 * four nullable fields, so two instances with the same values match even when every field is null.
 */
package app.team.model

/**
 * [TeamInfoGiveYourRating] -- entity para nome time, cores editoriais de pontuar e imagem.
 * **/
class TeamInfoGiveYourRating(
    val name: String?,
    val popularName: String?,
    val editorialColors: Colors2?,
    val badgeUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamInfoGiveYourRating) return false
        return name == other.name && popularName == other.popularName
                && editorialColors == other.editorialColors && badgeUrl == other.badgeUrl
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 to the 31-based fold, so an all-null instance hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (popularName?.hashCode() ?: 0)
        result = 31 * result + (editorialColors?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeamInfoGiveYourRating(name=$name, popularName=$popularName, editorialColors=$editorialColors, badgeUrl=$badgeUrl)"
    }
}
