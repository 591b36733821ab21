/*
 * Team side of a transfer with an optional id, names, badge URL and colours. All five default to
 * null, and equality and hashing compare all of them.
 */
package app.team.model

class TransferTeamData(
    val id: Int? = null,
    val popularName: String? = null,
    val nickName: String? = null,
    val badgeUrl: String? = null,
    val colors: Colors2? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferTeamData) return false
        return id == other.id && popularName == other.popularName && nickName == other.nickName && badgeUrl == other.badgeUrl && colors == other.colors
    }

    override fun hashCode(): Int {
        // The Int id seeds the hash directly, so id 7 with every other field null hashes to 7
        // times 31 to the fourth, which is 6464647.
        var result = id ?: 0
        result = 31 * result + (popularName?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransferTeamData(id=$id, popularName=$popularName, nickName=$nickName, badgeUrl=$badgeUrl, colors=$colors)"
    }
}
