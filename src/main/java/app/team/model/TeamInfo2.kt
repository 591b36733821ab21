/*
 * Pairs a team name with an optional image URL under value equality.
 */
package app.team.model

class TeamInfo2(val name: String, val imageUrl: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamInfo2) return false
        return name == other.name && imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null imageUrl contributes 0, so the hash is then just 31 times the name hash.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeamInfo(name=$name, imageUrl=$imageUrl)"
    }
}
