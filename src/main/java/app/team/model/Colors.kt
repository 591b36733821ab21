/*
 * Holds primary and secondary color strings, either of which may be null.
 */
package app.team.model

data class Colors(
    val primary: String?,
    val secondary: String?
)
