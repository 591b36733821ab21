/*
 * Holds three colour strings with value equality: equal strings mean equal instances and equal
 * hashes.
 */
package app.team.model

class TeamColors(val primary: String, val secondary: String, val tertiary: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamColors) return false
        return primary == other.primary && secondary == other.secondary && tertiary == other.tertiary
    }

    override fun hashCode(): Int {
        // Each field is non-null, so it is folded in with multiplier 31 without a zero fallback.
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamColors(primary=$primary, secondary=$secondary, tertiary=$tertiary)"
    }
}
