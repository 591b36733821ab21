/*
 * Holds a nullable text resume and a nullable numeric editorial rating.
 */
package app.team.model

data class EditorialRatingInfo(
    val resume: String?,

    val rating: Double?
)
