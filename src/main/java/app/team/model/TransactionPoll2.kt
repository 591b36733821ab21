/*
 * Poll reference made of an id and a URL, both nullable, compared by value.
 */
package app.team.model

class TransactionPoll2(val id: String?, val url: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionPoll2) return false
        return id == other.id && url == other.url
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 0; with only url set, it equals the url's hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionPoll(id=$id, url=$url)"
    }
}
