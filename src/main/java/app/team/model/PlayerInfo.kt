/*
 * Player details; every field defaults to null, including an untyped rating list.
 */
package app.team.model

data class PlayerInfo(
    val pollId: Int? = null,

    val name: String? = null,

    val position: String? = null,

    val photoUrl: String? = null,

    val editorialRating: List<*>? = null
)
