/*
 * Video reference made of a non-null id and image URL, with value equality.
 */
package app.team.model

class VideoInfo2(val id: String, val imageUrl: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfo2) return false
        return id == other.id && imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so the hash is 31 times the id hash plus the URL hash.
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoInfo(id=$id, imageUrl=$imageUrl)"
    }
}
