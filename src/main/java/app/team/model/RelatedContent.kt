/*
 * Describes related content by a title and URL, both possibly null.
 */
package app.team.model

data class RelatedContent(
    val title: String?,
    val url: String?
)
