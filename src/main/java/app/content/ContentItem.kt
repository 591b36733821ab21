/*
 * Holds a content entry compared by value: two items are equal only when id, name and position all
 * match, and hashCode mixes the same three fields so equal items hash alike.
 */
package app.content

class ContentItem(
    val id: String,
    val name: String,
    val position: Int
) {
        override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(id=$id, name=$name, position=$position)"
    }
}
