package app.team.model

/**
 * A channel or service where a match can be watched: its name, the call to action shown under
 * it and its official logo.
 */
data class LiveSourceItem(
    val name: String,
    val cta: String,
    val officialLogoUrl: String
) {
    /**
     * The row that lists the source shows the logo under this name.
     */
    val logoUrl: String
        get() = officialLogoUrl

    /**
     * The row that lists the source shows the call to action as its description.
     */
    val description: String
        get() = cta
}
