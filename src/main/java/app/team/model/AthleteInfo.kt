/*
 * Pairs a required athlete name with an image URL that may be null.
 */
package app.team.model

data class AthleteInfo(
    val name: String,

    val imageUrl: String?
)
